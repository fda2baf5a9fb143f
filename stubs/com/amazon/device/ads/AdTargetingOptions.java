/*
 * Stand-in for the Amazon Mobile Ads SDK (com.amazon.device.ads), which Maven Central does not serve.
 */
package com.amazon.device.ads;

/**
 * Has no targeting setters here, unlike the real class, so no options can be set.
 */
public class AdTargetingOptions {
}
