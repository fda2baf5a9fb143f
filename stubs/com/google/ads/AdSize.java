/*
 * Stand-in for the AdMob SDK (com.google.ads), which Maven Central does not serve.
 */
package com.google.ads;

public enum AdSize {
	SMART_BANNER, BANNER, IAB_MRECT, IAB_BANNER, IAB_LEADERBOARD, IAB_WIDE_SKYSCRAPER
}
