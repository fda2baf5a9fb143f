package com.lanrivio.ninjausa;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
