/*
 * Stand-in for Google Play Games' GamesClient, which Maven Central does not serve: sign-in on
 * request succeeds, scores, unlocks and increments are kept and logged, and the two intents open
 * the games screens. Connection results come on the main looper.
 */
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GamesClient {
	private static final String TAG = "GamesClient";

	private final GoogleApiClient.ConnectionCallbacks mCallbacks;
	private boolean mConnected = false;
	private final Map<String, Long> mBestScores = new HashMap<String, Long>();
	private final Set<String> mUnlocked = new HashSet<String>();
	private final Map<String, Integer> mSteps = new HashMap<String, Integer>();

	/**
	 * The context and failure listener are ignored and connect never fails, unlike the real
	 * client, which may need sign-in or report errors.
	 */
	public GamesClient(Context context, GoogleApiClient.ConnectionCallbacks callbacks,
			GoogleApiClient.OnConnectionFailedListener failedListener) {
		mCallbacks = callbacks;
	}

	public void connect() {
		Log.i(TAG, "connect");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				mConnected = true;
				mCallbacks.onConnected(null);
			}
		});
	}

	public boolean isConnected() {
		return mConnected;
	}

	/**
	 * Kept only in this object; the real client sends scores to the Play Games servers.
	 */
	public void submitScore(String leaderboardId, long score) {
		Long best = mBestScores.get(leaderboardId);
		if (best == null || score > best) {
			mBestScores.put(leaderboardId, score);
		}
		Log.i(TAG, "submitScore(" + leaderboardId + ", " + score + "), best " + mBestScores.get(leaderboardId));
	}

	public void unlockAchievement(String achievementId) {
		mUnlocked.add(achievementId);
		Log.i(TAG, "unlockAchievement(" + achievementId + ")");
	}

	public void incrementAchievement(String achievementId, int numSteps) {
		Integer steps = mSteps.get(achievementId);
		mSteps.put(achievementId, (steps == null ? 0 : steps) + numSteps);
		Log.i(TAG, "incrementAchievement(" + achievementId + ", " + numSteps + "), steps " + mSteps.get(achievementId));
	}

	public Intent getAllLeaderboardsIntent() {
		return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
	}

	public Intent getAchievementsIntent() {
		return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
	}
}
