/*
 * Plays the Samsung build against the Samsung IAP helper classes. Each test makes the IAP app
 * installed or absent through the shadow package manager and runs the bridge's init and purchase
 * calls. It then answers the screens those calls start for a result, as the IAP app would. Request
 * code 2 is the account screen and 1 the purchase screen; what reaches the game is read from the
 * native call log.
 */
package com.lanrivio.ninjausa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.lanrivio.iap.SamsungIAPObserver;
import com.sec.android.iap.helper.SamsungIapHelper;
import com.sec.android.iap.vo.ItemVO;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SamsungStoreTest {
	/**
	 * Field initialisers run per test, so every test gets a freshly started Samsung game.
	 */
	private final ActivityController<Game.Samsung> controller = Game.start(Game.Samsung.class);
	private final NinjaUSA game = controller.get();

	/**
	 * Adds or removes the com.sec.android.iap package, which decides whether init asks for the
	 * account or opens the install page.
	 */
	private void installIapApp(boolean installed) {
		PackageInfo iapApp = new PackageInfo();
		iapApp.packageName = "com.sec.android.iap";
		if (installed) {
			shadowOf(game.getPackageManager()).installPackage(iapApp);
		} else {
			shadowOf(game.getPackageManager()).deletePackage(iapApp.packageName);
		}
	}

	/** Runs iapInit and returns the screen that it started for a result. */
	private IntentForResult init() {
		installIapApp(true);
		NinjaUSA.iapInit();
		return shadowOf(game).getNextStartedActivityForResult();
	}

	private void answer(IntentForResult screen, int resultCode, Intent data) {
		// receiveResult hands the answer to the activity's result handling; idling runs whatever
		// that posts.
		shadowOf(game).receiveResult(screen.intent, resultCode, data);
		Game.idle();
	}

	@Test
	public void initWithoutTheIapAppOpensItsInstallPage() {
		// No package is installed here, so init opens the IAP app's store page with a plain
		// startActivity.
		NinjaUSA.iapInit();
		assertEquals("samsungapps://ProductDetail/com.sec.android.iap",
				shadowOf(game).getNextStartedActivity().getDataString());
	}

	@Test
	public void signedInAccountListsTheItemGroupToTheGame() {
		// The items are listed under the group id that the build requests, so both reach the game.
		SamsungIapHelper.setItemList("YOUR_SAMSUNG_ITEM_GROUP_ID", new ItemVO("000001", "$0.99"),
				new ItemVO("000002", "$1.99"));
		IntentForResult account = init();
		assertEquals(2, account.requestCode);
		// An OK account answer leads to the item list, with each item reaching the game with its
		// id and price.
		answer(account, Activity.RESULT_OK, null);
		assertEquals(Arrays.asList("nativeOnGetProductData(000001, $0.99)", "nativeOnGetProductData(000002, $1.99)"),
				Game.nativeCalls());
		controller.pause().stop().destroy();
		// Destroying the activity stops the helper's running task.
		assertTrue(Game.log("SamsungIapHelper").contains("stopRunningTask"));
	}

	@Test
	public void failedBindShowsTheDialog() {
		IntentForResult account = init();
		// The IAP app is removed between init and the account answer, so the bind fails. An alert
		// shows the message and no native call is made.
		installIapApp(false);
		answer(account, Activity.RESULT_OK, null);
		assertEquals("In-app Purchase Service Bind failed.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(Collections.emptyList(), Game.nativeCalls());
	}

	@Test
	public void cancelledAccountIsAskedAgainOnlyAfterThreeMinutes() throws Exception {
		answer(init(), Activity.RESULT_CANCELED, null);
		controller.pause().resume();
		// After a cancelled account screen, an immediate resume asks for nothing.
		assertNull(shadowOf(game).getNextStartedActivityForResult());

		Field observerField = NinjaUSA.class.getDeclaredField("mSamsungIAPObserver");
		observerField.setAccessible(true);
		Field resumed = SamsungIAPObserver.class.getDeclaredField("mResumeLastTimeMS");
		resumed.setAccessible(true);
		// Backdating the observer's last resume by 181000 ms, just over three minutes (180000 ms),
		// makes the next resume ask for the account again with request code 2.
		resumed.setLong(observerField.get(game), System.currentTimeMillis() - 181000);
		controller.pause().resume();
		assertEquals(2, shadowOf(game).getNextStartedActivityForResult().requestCode);
	}

	@Test
	public void purchaseResultReachesTheGame() {
		init();
		NinjaUSA.iapPurchaseProduct("000001");
		IntentForResult purchase = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(1, purchase.requestCode);
		// STATUS_CODE 0 with a JSON RESULT_OBJECT naming the item counts as a successful purchase
		// of that id.
		Intent result = new Intent().putExtra("STATUS_CODE", 0)
				.putExtra("RESULT_OBJECT", "{\"mItemId\":\"000001\"}");
		answer(purchase, Activity.RESULT_OK, result);
		assertEquals(Arrays.asList("nativeOnPurchaseSuccess(000001)"), Game.nativeCalls());
	}

	@Test
	public void otherStatusCancelledOrNoExtrasFailThePurchase() {
		init();
		Intent otherStatus = new Intent().putExtra("STATUS_CODE", 1);
		Intent cancelled = new Intent().putExtra("STATUS_CODE", 0);
		int[] resultCodes = { Activity.RESULT_OK, Activity.RESULT_CANCELED, Activity.RESULT_OK };
		// Three failing answers: status 1 with OK, status 0 with CANCELED, and OK with no extras.
		Intent[] results = { otherStatus, cancelled, new Intent() };
		for (int i = 0; i < results.length; i++) {
			// Clearing the log each round makes the checks see only that round's native calls.
			ShadowLog.clear();
			NinjaUSA.iapPurchaseProduct("000001");
			answer(shadowOf(game).getNextStartedActivityForResult(), resultCodes[i], results[i]);
			assertTrue(Game.nativeCalls().contains("nativeOnPurchaseFailed()"));
			assertFalse(Game.nativeCalls().contains("nativeOnPurchaseSuccess(000001)"));
		}
	}
}
