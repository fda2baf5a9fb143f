/*
 * Checks the game-services bridge. Google Play Games is reached through the plain build and Amazon
 * GameCircle through the Amazon builds, and the tests read what is logged under GamesClient and
 * AmazonGamesClient. Sign-in goes through BaseGameActivity's connect. The show calls start screens
 * for a result, which the tests take from the shadow activity.
 */
package com.lanrivio.ninjausa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.common.ConnectionResult;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class GameServicesTest {
	/**
	 * Makes every GameCircle bridge call once, then idles so responses posted to the main looper
	 * are logged.
	 */
	private static void callGameCircle() {
		NinjaUSA.gameCircleSubmitScore("board", 1200);
		NinjaUSA.gameCircleUpdateAchievement("ach", 50f);
		NinjaUSA.gameCircleShowLeaderboards();
		NinjaUSA.gameCircleShowLeaderboard("board");
		NinjaUSA.gameCircleShowAchievements();
		Game.idle();
	}

	@Test
	public void signedInPlayerReachesGooglePlayGames() {
		NinjaUSA game = Game.start(NinjaUSA.class).get();
		// Before sign-in has been asked for, gameServicesIsAvailable returns false.
		assertFalse(NinjaUSA.gameServicesIsAvailable());
		NinjaUSA.gameServicesSignIn();
		Game.idle();
		assertTrue(game.isSignedIn());
		assertEquals(Arrays.asList("signed in"), Game.log("BaseGameActivity"));

		NinjaUSA.gameServicesSubmitScore("board", 1200);
		// Per the expected log, 100 unlocks the achievement, 40 increments it by 40 steps, and 0
		// sends nothing.
		NinjaUSA.gameServicesUpdateAchievement("ach", 100);
		NinjaUSA.gameServicesUpdateAchievement("ach", 40);
		NinjaUSA.gameServicesUpdateAchievement("ach", 0);
		assertEquals(Arrays.asList("connect", "submitScore(board, 1200), best 1200", "unlockAchievement(ach)",
				"incrementAchievement(ach, 40), steps 40"), Game.log("GamesClient"));

		NinjaUSA.gameServicesShowLeaderboards();
		IntentForResult leaderboards = shadowOf(game).getNextStartedActivityForResult();
		NinjaUSA.gameServicesShowAchievements();
		IntentForResult achievements = shadowOf(game).getNextStartedActivityForResult();
		// Both screens use request code 5001 and differ only in their action.
		assertEquals(5001, leaderboards.requestCode);
		assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", leaderboards.intent.getAction());
		assertEquals(5001, achievements.requestCode);
		assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", achievements.intent.getAction());
	}

	@Test
	public void signedOutPlayerIsAskedToSignIn() {
		NinjaUSA game = Game.start(NinjaUSA.class).get();
		// While signed out, the score and the achievement never reach the client, so its log stays
		// empty.
		NinjaUSA.gameServicesSubmitScore("board", 1200);
		NinjaUSA.gameServicesUpdateAchievement("ach", 100);
		assertEquals(Collections.emptyList(), Game.log("GamesClient"));

		// Each show call made while signed out starts a connect instead of a screen, hence two
		// connect entries and no started activity.
		NinjaUSA.gameServicesShowLeaderboards();
		NinjaUSA.gameServicesShowAchievements();
		assertNull(shadowOf(game).getNextStartedActivityForResult());
		assertEquals(Arrays.asList("connect", "connect"), Game.log("GamesClient"));

		// Feeding a failed result straight to the listener logs the failure and leaves the player
		// signed out.
		game.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_FAILED));
		assertFalse(game.isSignedIn());
		assertTrue(Game.log("BaseGameActivity").get(0).startsWith("sign-in failed"));
	}

	@Test
	public void paidAmazonBuildReachesGameCircle() {
		ActivityController<Game.Amazon> controller = Game.start(Game.Amazon.class);
		callGameCircle();
		controller.pause();
		callGameCircle();
		controller.resume();
		Game.idle();
		NinjaUSA.gameCircleShowAchievements();
		// Calls made while paused add nothing after release, and resume initialises again. The
		// score and progress answers come after the overlays because their handles post them to
		// the main looper, which runs only at the idle inside callGameCircle.
		assertEquals(Arrays.asList("initialize [Achievements, Leaderboards]", "submitScore(board, 1200)",
				"updateProgress(ach, 50.0)", "showLeaderboardsOverlay", "showLeaderboardsOverlay(board)",
				"showAchievementsOverlay", "answered SubmitScoreResponse(error=false)",
				"answered UpdateProgressResponse(error=false)", "release", "initialize [Achievements, Leaderboards]",
				"showAchievementsOverlay"), Game.log("AmazonGamesClient"));
	}

	@Test
	public void freeAmazonBuildHasNoGameCircle() {
		// The free Amazon build never initialises GameCircle, so neither the pause nor the later
		// calls log anything.
		Game.start(Game.AmazonFree.class).pause();
		callGameCircle();
		assertEquals(Collections.emptyList(), Game.log("AmazonGamesClient"));
	}
}
