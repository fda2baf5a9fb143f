/*
 * Stand-in for the Samsung AdHub SDK (com.sec.android.ad), which Maven Central does not serve.
 */
package com.sec.android.ad.info;

public enum AdSize {
	BANNER_320x50, TABLET_728x90
}
