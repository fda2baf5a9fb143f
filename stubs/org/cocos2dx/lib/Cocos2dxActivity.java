/*
 * Stand-in for the cocos2d-x engine's Cocos2dxActivity, which is not part of this project: an
 * Activity that shows the GL surface its subclass builds in onCreateView(). No game loop runs.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public abstract class Cocos2dxActivity extends Activity {
	private static final String TAG = "Cocos2dxActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(onCreateView());
		Log.i(TAG, "onCreate: " + getClass().getSimpleName() + " created, GL surface set");
	}

	public abstract Cocos2dxGLSurfaceView onCreateView();
}
