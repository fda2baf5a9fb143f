/*
 * Wraps a Cocos2d-x activity around a games client built in onCreate, with this activity as both
 * its connection listener and its failure listener. A connect call goes out only from
 * beginUserInitiatedSignIn. A success or failure is logged under BaseGameActivity and then
 * forwarded to the abstract hooks that subclasses implement.
 */
package com.lanrivio.ninjausa;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.GamesClient;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Holds the games client. Sign-in starts only when the user asks for it, and its result is
 * passed on to onSignInSucceeded or onSignInFailed.
 */
public abstract class BaseGameActivity extends Cocos2dxActivity implements
		GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
	private static final String TAG = "BaseGameActivity";

	private GamesClient mGamesClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both listener arguments are this activity, so the client's outcomes arrive in
		// onConnected and onConnectionFailed below. getGamesClient, isSignedIn and
		// beginUserInitiatedSignIn all dereference this field, so they need onCreate to have run
		// first.
		mGamesClient = new GamesClient(this, this, this);
	}

	public GamesClient getGamesClient() {
		return mGamesClient;
	}

	public boolean isSignedIn() {
		return mGamesClient.isConnected();
	}

	public void beginUserInitiatedSignIn() {
		mGamesClient.connect();
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		Log.i(TAG, "signed in");
		onSignInSucceeded();
	}

	@Override
	public void onConnectionSuspended(int cause) {
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		Log.i(TAG, "sign-in failed: " + result);
		onSignInFailed();
	}

	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();
}
