/*
 * Stand-in for the Amazon Mobile Ads SDK (com.amazon.device.ads), which Maven Central does not serve.
 */
package com.amazon.device.ads;

public class AdProperties {
	public enum AdType {
		IMAGE_BANNER
	}

	/**
	 * Always IMAGE_BANNER here; the real SDK reports the type of the ad that loaded.
	 */
	public AdType getAdType() {
		return AdType.IMAGE_BANNER;
	}
}
