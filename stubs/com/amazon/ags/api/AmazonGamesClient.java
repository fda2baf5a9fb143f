/*
 * Stand-in for Amazon GameCircle (com.amazon.ags.api), which Maven Central does not serve.
 * initialize answers onServiceReady on the main looper; release is logged.
 */
package com.amazon.ags.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amazon.ags.api.achievements.AchievementsClient;
import com.amazon.ags.api.leaderboards.LeaderboardsClient;

import java.util.EnumSet;

public class AmazonGamesClient {
	private static final String TAG = "AmazonGamesClient";

	private final LeaderboardsClient mLeaderboards = new LeaderboardsClient();
	private final AchievementsClient mAchievements = new AchievementsClient();

	public static void initialize(Activity activity, final AmazonGamesCallback callback,
			EnumSet<AmazonGamesFeature> features) {
		Log.i(TAG, "initialize " + features);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				// This stub always answers onServiceReady and never onServiceNotReady, whereas
				// GameCircle reports onServiceNotReady when it cannot start its service.
				callback.onServiceReady(new AmazonGamesClient());
			}
		});
	}

	public static void release() {
		Log.i(TAG, "release");
	}

	public LeaderboardsClient getLeaderboardsClient() {
		return mLeaderboards;
	}

	public AchievementsClient getAchievementsClient() {
		return mAchievements;
	}
}
