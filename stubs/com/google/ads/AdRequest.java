/*
 * Stand-in for the AdMob SDK (com.google.ads), which Maven Central does not serve.
 * A request, with the location it may carry.
 */
package com.google.ads;

import android.location.Location;

public class AdRequest {
	public enum ErrorCode {
		INVALID_REQUEST
	}

	private Location mLocation;

	public AdRequest setLocation(Location location) {
		mLocation = location;
		return this;
	}

	Location getLocation() {
		return mLocation;
	}
}
