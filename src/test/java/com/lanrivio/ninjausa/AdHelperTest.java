/*
 * Drives the ad bridge through its static native entry points, as the game's C++ side would. Each
 * test checks three things: which banner view lands in the activity's overlay layout, what each ad
 * network logs, and which callbacks reach the game. Every test gets a fresh game from the field
 * initialisers. Helpers attach and load the banner and run the main looper, so posted work and
 * listener calls finish before assertions read the log through Game.
 */
package com.lanrivio.ninjausa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.amazon.device.ads.AdLayout;
import com.google.ads.AdView;
import com.lanrivio.ad.AdHelper;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.banner.RevMobBanner;
import com.sec.android.ad.AdHubView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {
	private final NinjaUSA game = Game.start(NinjaUSA.class).get();
	/**
	 * The content view holds the GL surface at index 0 and the ad overlay at index 1, as
	 * NinjaUSATest checks; banners are added to this overlay.
	 */
	private final RelativeLayout overlay = (RelativeLayout) ((ViewGroup) game.findViewById(android.R.id.content))
			.getChildAt(1);

	/** Attaches the banner that the last init made, loads it, and returns it. */
	private View attachAndLoad() {
		// Parent 1 attaches the current banner to the overlay; bannerIsPlacedShownAndDropped shows
		// that parent 0 removes it again.
		AdHelper.nativeSetParent(1);
		AdHelper.nativeLoadAd();
		// Running the main looper lets work posted by the native calls, and the network's load
		// callback, finish before the child count is read.
		Game.idle();
		assertEquals(1, overlay.getChildCount());
		return overlay.getChildAt(0);
	}

	private RevMobAdsListener revMobListener() throws Exception {
		// The RevMob listener is a private field of the helper, so it is read by reflection to
		// fire RevMob events by hand.
		Field listener = AdHelper.class.getDeclaredField("mRevMobListener");
		listener.setAccessible(true);
		return (RevMobAdsListener) listener.get(game.mAdHelper);
	}

	@Test
	public void adMobBannerLoadsAndReportsToTheGame() {
		AdHelper.nativeInitAdMob(5, "admob-unit");
		AdView banner = (AdView) attachAndLoad();
		// Calling the helper's AdMob listener methods directly acts as the banner opening and
		// closing a screen, which must reach the game as expanded and collapsed.
		game.mAdHelper.onPresentScreen(banner);
		game.mAdHelper.onDismissScreen(banner);
		assertEquals(Arrays.asList("nativeOnAdLoaded()", "nativeOnAdExpanded()", "nativeOnAdCollapsed()"),
				Game.nativeCalls());
	}

	@Test
	public void revMobBannerLoadsByItselfAndReloadsOnlyAfterAFailure() throws Exception {
		AdHelper.nativeInitRevMob();
		RevMobBanner banner = (RevMobBanner) attachAndLoad();
		// On a normal screen the RevMob banner is laid out at 320 by 50;
		// revMobBannerIsWiderOnATablet expects 576 by 90 under the large qualifier.
		assertEquals(320, banner.getLayoutParams().width);
		assertEquals(50, banner.getLayoutParams().height);
		assertEquals(Arrays.asList("start", "load"), Game.log("RevMob"));

		revMobListener().onRevMobAdNotReceived("no fill");
		AdHelper.nativeLoadAd();
		Game.idle();
		revMobListener().onRevMobAdDisplayed();
		revMobListener().onRevMobAdDismiss();
		// Only the nativeLoadAd that followed the reported failure adds a load; the displayed and
		// dismissed events add none.
		assertEquals(Arrays.asList("start", "load", "load"), Game.log("RevMob"));
		// A missing ad reaches the game as nativeOnAdFailedToLoad, the reload as a second
		// nativeOnAdLoaded, and displayed and dismissed as expanded and collapsed.
		assertEquals(Arrays.asList("nativeOnAdLoaded()", "nativeOnAdFailedToLoad()", "nativeOnAdLoaded()",
				"nativeOnAdExpanded()", "nativeOnAdCollapsed()"), Game.nativeCalls());
	}

	@Test
	@Config(qualifiers = "large")
	public void revMobBannerIsWiderOnATablet() {
		AdHelper.nativeInitRevMob();
		AdHelper.nativeSetAlignment(0, -1);
		View banner = attachAndLoad();
		assertEquals(576, banner.getLayoutParams().width);
		assertEquals(90, banner.getLayoutParams().height);
	}

	@Test
	public void amazonBannerLoadsAndReportsToTheGame() {
		AdHelper.nativeInitAmazon(4, "amazon-key");
		AdLayout banner = (AdLayout) attachAndLoad();
		// The helper is also the Amazon banner's listener, so its expand and collapse callbacks
		// are fired directly on it.
		game.mAdHelper.onAdExpanded(banner);
		game.mAdHelper.onAdCollapsed(banner);
		assertEquals(Arrays.asList("nativeOnAdLoaded()", "nativeOnAdExpanded()", "nativeOnAdCollapsed()"),
				Game.nativeCalls());
	}

	@Test
	public void samsungBannerLoadsAndRefreshesEveryThirtySeconds() {
		AdHelper.nativeInitSamsung(1, "adhub-inventory");
		assertTrue(attachAndLoad() instanceof AdHubView);
		assertEquals(Arrays.asList("nativeOnAdLoaded()"), Game.nativeCalls());
		// Advancing the main looper's clock by 30 seconds runs the helper's delayed refresh, which
		// reports a second load to the game.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertEquals(Arrays.asList("nativeOnAdLoaded()", "nativeOnAdLoaded()"), Game.nativeCalls());
	}

	@Test
	public void missingIdsOrKeyFailToLoad() {
		// An empty id or key makes every network fail. Each init replaces the previous banner,
		// since attachAndLoad still finds exactly one overlay child each time. Amazon's failure is
		// also logged under Amazon-Ads as an IllegalArgumentException.
		AdHelper.nativeInitAdMob(0, "");
		attachAndLoad();
		AdHelper.nativeInitSamsung(0, "");
		attachAndLoad();
		AdHelper.nativeInitAmazon(0, "");
		attachAndLoad();
		assertTrue(Game.log("Amazon-Ads").get(0).startsWith("Exception thrown: java.lang.IllegalArgumentException"));
		assertEquals(Collections.nCopies(3, "nativeOnAdFailedToLoad()"), Game.nativeCalls());
	}

	@Test
	public void bannerIsPlacedShownAndDropped() {
		AdHelper.nativeInitAdMob(1, "admob-unit");
		View adMob = attachAndLoad();
		// Alignment takes a horizontal then a vertical value: (1, 1) pins the banner right and
		// top, and (-1, -1) later pins it left and bottom.
		AdHelper.nativeSetAlignment(1, 1);
		AdHelper.nativeSetVisible(false);
		Game.idle();
		int[] rules = ((RelativeLayout.LayoutParams) adMob.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
		assertEquals(View.INVISIBLE, adMob.getVisibility());
		// onResume leaves a banner hidden by the game invisible. After setVisible(true), it
		// restores a banner that something else set to GONE.
		game.mAdHelper.onResume();
		assertEquals(View.INVISIBLE, adMob.getVisibility());
		AdHelper.nativeSetVisible(true);
		Game.idle();
		adMob.setVisibility(View.GONE);
		game.mAdHelper.onResume();
		assertEquals(View.VISIBLE, adMob.getVisibility());

		AdHelper.nativeSetAlignment(-1, -1);
		Game.idle();
		rules = ((RelativeLayout.LayoutParams) adMob.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_LEFT]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);

		// Initialising another network drops the current banner from the overlay; setParent(0)
		// then detaches the new one as well.
		AdHelper.nativeInitSamsung(0, "adhub-inventory");
		Game.idle();
		assertEquals(0, overlay.getChildCount());
		assertTrue(attachAndLoad() instanceof AdHubView);
		AdHelper.nativeSetParent(0);
		Game.idle();
		assertEquals(0, overlay.getChildCount());

		AdHelper.nativeInitAdMob(1, "admob-unit");
		adMob = attachAndLoad();
		AdHelper.nativeSetVisible(false);
		// Once nativeDelete has run, the later setVisible(true) no longer reaches the old banner,
		// so it keeps the INVISIBLE state it had before the delete, even after onResume.
		AdHelper.nativeDelete();
		AdHelper.nativeSetVisible(true);
		Game.idle();
		game.mAdHelper.onResume();
		assertEquals(View.INVISIBLE, adMob.getVisibility());
	}

	@Test
	public void adMobRequestCarriesTheChosenFix() {
		// Both location permissions are granted so that reading the last known locations set below
		// is permitted.
		shadowOf(game.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.ACCESS_FINE_LOCATION);
		LocationManager locations = (LocationManager) game.getSystemService(NinjaUSA.LOCATION_SERVICE);
		Location network = new Location(LocationManager.NETWORK_PROVIDER);
		Location gps = new Location(LocationManager.GPS_PROVIDER);
		shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, network);
		shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, gps);
		AdHelper.nativeInitAdMob(1, "admob-unit");
		// Each mode is set before its own load. The expected log maps modes 1 and 3 to the network
		// location, mode 2 to the GPS location and mode 0 to none; its first entry is the AdView
		// creation made by init.
		for (int mode : new int[] { 1, 3, 2, 0 }) {
			AdHelper.nativeUseLocation(mode);
			AdHelper.nativeLoadAd();
		}
		Game.idle();
		assertEquals(Arrays.asList("AdView BANNER admob-unit", "loadAd admob-unit location " + network,
				"loadAd admob-unit location " + network, "loadAd admob-unit location " + gps,
				"loadAd admob-unit location null"), Game.log("AdMob"));
	}
}
