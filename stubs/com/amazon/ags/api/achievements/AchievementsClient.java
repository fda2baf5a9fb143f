/*
 * Stand-in for Amazon GameCircle (com.amazon.ags.api), which Maven Central does not serve.
 * Progress is logged and answered; the overlay is only logged.
 */
package com.amazon.ags.api.achievements;

import android.util.Log;

import com.amazon.ags.api.AGResponseHandle;

public class AchievementsClient {
	private static final String TAG = "AmazonGamesClient";

	public AGResponseHandle<UpdateProgressResponse> updateProgress(String achievementId, float percentComplete) {
		Log.i(TAG, "updateProgress(" + achievementId + ", " + percentComplete + ")");
		return new AGResponseHandle<UpdateProgressResponse>(new UpdateProgressResponse(achievementId.isEmpty()));
	}

	public void showAchievementsOverlay() {
		Log.i(TAG, "showAchievementsOverlay");
	}
}
