/*
 * Stand-in for Amazon GameCircle (com.amazon.ags.api), which Maven Central does not serve.
 * The handle answers its callback with the request's response on the main looper.
 */
package com.amazon.ags.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AGResponseHandle<T> {
	private final T mResponse;

	public AGResponseHandle(T response) {
		mResponse = response;
	}

	public void setCallback(final AGResponseCallback<T> callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				Log.i("AmazonGamesClient", "answered " + mResponse);
				callback.onComplete(mResponse);
			}
		});
	}
}
