/*
 * Stand-in for the Amazon Mobile Ads SDK (com.amazon.device.ads), which Maven Central does not serve.
 * Holds the app key; an empty key throws and leaves no key set.
 */
package com.amazon.device.ads;

import android.util.Log;

public final class AdRegistration {
	private static String sAppKey;

	private AdRegistration() {
	}

	public static void setAppKey(String appKey) {
		Log.i("Amazon-Ads-SDK", "setAppKey " + appKey);
		if (appKey == null || appKey.isEmpty()) {
			sAppKey = null;
			throw new IllegalArgumentException("Application key must not be empty");
		}
		sAppKey = appKey;
	}

	static String getAppKey() {
		return sAppKey;
	}
}
