/*
 * Stand-in for the RevMob SDK (com.revmob), which Maven Central does not serve.
 * A banner view that shows a solid blue placeholder ad when it loads and reports it to its
 * listener on the main looper.
 */
package com.revmob.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.revmob.RevMobAdsListener;

public class RevMobBanner extends View {
	private final RevMobAdsListener mListener;

	public RevMobBanner(Activity activity, RevMobAdsListener listener) {
		super(activity);
		mListener = listener;
	}

	/**
	 * Always succeeds; the real banner can report onRevMobAdNotReceived.
	 */
	public void load() {
		Log.i("RevMob", "load");
		setBackgroundColor(Color.BLUE);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				mListener.onRevMobAdReceived();
			}
		});
	}
}
