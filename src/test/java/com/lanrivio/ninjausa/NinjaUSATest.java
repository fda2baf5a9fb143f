/*
 * Runs the activity of every store build through its whole life and checks the view layout and
 * store wiring. It then checks the static bridge helpers, which start intents and answer questions
 * about the app and the device.
 */
package com.lanrivio.ninjausa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lanrivio.iap.IAPManager;

import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class NinjaUSATest {
	@Test
	public void startsResumesPausesAndIsDestroyedOnEveryStore() {
		for (Class<? extends NinjaUSA> store : Arrays.asList(NinjaUSA.class, Game.Amazon.class,
				Game.AmazonFree.class, Game.Samsung.class)) {
			ActivityController<? extends NinjaUSA> controller = Game.start(store);
			ViewGroup content = controller.get().findViewById(android.R.id.content);
			// Every build puts the GL surface first and the ad overlay second in the content view.
			assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
			assertTrue(content.getChildAt(1) instanceof RelativeLayout);
			controller.pause().stop().destroy();
		}
		// Each of the four starts configures the GL surface with the same EGL chooser arguments.
		assertEquals(4, Game.log("Cocos2dxGLSurfaceView").stream()
				.filter("setEGLConfigChooser(5,6,5,0,16,8)"::equals).count());
		// Only the paid Amazon build starts GameCircle, and it is released when paused.
		assertEquals(Arrays.asList("initialize [Achievements, Leaderboards]", "release"),
				Game.log("AmazonGamesClient"));
		// Exactly two of the four builds register a PurchasingManager observer.
		assertEquals(2, Game.log("PurchasingManager").stream()
				.filter("registerObserver"::equals).count());
		// A bare IAPManager reports a failed purchase to the game as nativeOnPurchaseFailed.
		new IAPManager().OnPurchaseFailed();
		assertEquals(Arrays.asList("nativeOnPurchaseFailed()"), Game.nativeCalls());
	}

	@Test
	public void bridgeCallsGiveTheirIntentsAndAnswers() {
		NinjaUSA game = Game.start(NinjaUSA.class).get();

		// quitApplication starts the home screen: a MAIN intent with the HOME category and the
		// new-task flag as its only flag.
		NinjaUSA.quitApplication();
		Intent home = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());

		NinjaUSA.openURL("http://example.com/ninja");
		Intent view = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://example.com/ninja", view.getDataString());

		assertEquals("com.lanrivio.ninjausa", NinjaUSA.getAppPackageName());
		assertFalse(NinjaUSA.isDebugBuild());
		// isDebugBuild reads the live application flags, so setting the debuggable flag changes
		// its answer at once.
		game.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
		assertTrue(NinjaUSA.isDebugBuild());
		// Under the default qualifiers the screen is not large, so isTablet is false;
		// largeScreenIsATablet covers the large case.
		assertFalse(NinjaUSA.isTablet());
	}

	@Test
	@Config(qualifiers = "large")
	public void largeScreenIsATablet() {
		Game.start(NinjaUSA.class);
		assertTrue(NinjaUSA.isTablet());
	}
}
