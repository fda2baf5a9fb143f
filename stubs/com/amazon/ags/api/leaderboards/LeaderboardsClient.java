/*
 * Stand-in for Amazon GameCircle (com.amazon.ags.api), which Maven Central does not serve.
 * Scores are logged and answered; the overlays are only logged.
 */
package com.amazon.ags.api.leaderboards;

import android.util.Log;

import com.amazon.ags.api.AGResponseHandle;

public class LeaderboardsClient {
	private static final String TAG = "AmazonGamesClient";

	public AGResponseHandle<SubmitScoreResponse> submitScore(String leaderboardId, long score) {
		Log.i(TAG, "submitScore(" + leaderboardId + ", " + score + ")");
		return new AGResponseHandle<SubmitScoreResponse>(new SubmitScoreResponse(leaderboardId.isEmpty()));
	}

	public void showLeaderboardsOverlay() {
		Log.i(TAG, "showLeaderboardsOverlay");
	}

	public void showLeaderboardsOverlay(String leaderboardId) {
		Log.i(TAG, "showLeaderboardsOverlay(" + leaderboardId + ")");
	}
}
