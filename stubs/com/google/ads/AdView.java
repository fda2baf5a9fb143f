/*
 * Stand-in for the AdMob SDK (com.google.ads), which Maven Central does not serve.
 * A banner view that shows a solid green placeholder ad when it loads and reports it to its
 * listener on the main looper; an empty ad unit id reports a failure instead.
 */
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class AdView extends View implements Ad {
	private static final String TAG = "AdMob";
	private final String mAdUnitId;
	private AdListener mListener;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		mAdUnitId = adUnitId;
		Log.i(TAG, "AdView " + adSize + " " + adUnitId);
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	/**
	 * Makes no request: a non-empty ad unit id always loads, while the real SDK can also fail for
	 * lack of network or fill.
	 */
	public void loadAd(AdRequest request) {
		Log.i(TAG, "loadAd " + mAdUnitId + " location " + request.getLocation());
		final boolean loaded = mAdUnitId != null && !mAdUnitId.isEmpty();
		if (loaded) {
			setBackgroundColor(Color.GREEN);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (loaded) {
					mListener.onReceiveAd(AdView.this);
				} else {
					mListener.onFailedToReceiveAd(AdView.this, AdRequest.ErrorCode.INVALID_REQUEST);
				}
			}
		});
	}
}
