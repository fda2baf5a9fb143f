/*
 * Stand-in for the Samsung AdHub SDK (com.sec.android.ad), which Maven Central does not serve.
 * A banner view that shows a solid magenta placeholder ad when it loads, reports it to its
 * listener on the main looper and loads again after each refresh period; an empty id reports a
 * failure instead.
 */
package com.sec.android.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.sec.android.ad.info.AdSize;

public class AdHubView extends View {
	private static final String TAG = "AdHub";
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private String mInventoryId;
	private int mRefreshRate;
	private AdNotificationListener mListener;

	public AdHubView(Context context) {
		super(context);
	}

	public void init(Context context, String inventoryId, AdSize adSize) {
		mInventoryId = inventoryId;
		Log.i(TAG, "init " + inventoryId + " " + adSize);
	}

	public void setRefreshRate(int refreshRateMs) {
		mRefreshRate = refreshRateMs;
	}

	public void setListener(AdNotificationListener listener) {
		mListener = listener;
	}

	/**
	 * Makes no request: a non-empty id always receives an ad, where the real SDK can also report
	 * onAdFailed.
	 */
	public void startAd() {
		Log.i(TAG, "startAd " + mInventoryId + ", refresh " + mRefreshRate + " ms");
		final boolean loaded = mInventoryId != null && !mInventoryId.isEmpty();
		if (loaded) {
			setBackgroundColor(Color.MAGENTA);
		}
		mHandler.post(new Runnable() {
			public void run() {
				if (loaded) {
					mListener.onAdReceived(AdHubView.this);
					mHandler.postDelayed(new Runnable() {
						public void run() {
							startAd();
						}
					}, mRefreshRate);
				} else {
					mListener.onAdFailed(AdHubView.this, new IllegalArgumentException("empty inventory id"));
				}
			}
		});
	}
}
