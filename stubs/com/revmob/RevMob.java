/*
 * Stand-in for the RevMob SDK (com.revmob), which Maven Central does not serve.
 * Makes banners, each of which loads as soon as it is made.
 */
package com.revmob;

import android.app.Activity;
import android.util.Log;

import com.revmob.ads.banner.RevMobBanner;

public class RevMob {
	private RevMob() {
	}

	public static RevMob start(Activity activity) {
		Log.i("RevMob", "start");
		return new RevMob();
	}

	public RevMobBanner createBanner(Activity activity, RevMobAdsListener listener) {
		RevMobBanner banner = new RevMobBanner(activity, listener);
		banner.load();
		return banner;
	}
}
