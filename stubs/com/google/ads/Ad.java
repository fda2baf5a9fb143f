/*
 * Stand-in for the AdMob SDK (com.google.ads), which Maven Central does not serve.
 */
package com.google.ads;

public interface Ad {
}
