/*
 * Stand-in for the Amazon Mobile Ads SDK (com.amazon.device.ads), which Maven Central does not serve.
 * A banner view that shows a solid orange placeholder ad when it loads and reports it to its
 * listener on the main looper; with no app key set it reports a failure instead.
 */
package com.amazon.device.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class AdLayout extends View {
	private static final String TAG = "Amazon-Ads-SDK";
	private AdListener mListener;

	public AdLayout(Activity activity, AdSize adSize) {
		super(activity);
		Log.i(TAG, "AdLayout " + adSize);
	}

	public void setListener(AdListener listener) {
		mListener = listener;
	}

	public boolean loadAd(AdTargetingOptions options) {
		final String appKey = AdRegistration.getAppKey();
		Log.i(TAG, "loadAd app key " + appKey);
		if (appKey != null) {
			setBackgroundColor(0xFFFF9900);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (appKey != null) {
					mListener.onAdLoaded(AdLayout.this, new AdProperties());
				} else {
					mListener.onAdFailedToLoad(AdLayout.this,
							new AdError(AdError.ErrorCode.REQUEST_ERROR, "No application key set"));
				}
			}
		});
		return true;
	}
}
