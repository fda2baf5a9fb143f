/*
 * Plays the Amazon store build against the purchasing classes. Before each test the catalogue is
 * filled with one consumable and one entitled item. The test then drives the static iap bridge
 * calls and waits for the store's background tasks, before reading what reached the game and what
 * Amazon-IAP logged. The paid flag on PurchasingManager is static and outlives a test, so it is
 * cleared after every one.
 */
package com.lanrivio.ninjausa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amazon.inapp.purchasing.Item;
import com.amazon.inapp.purchasing.PurchasingManager;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AmazonStoreTest {
	@Before
	public void fillCatalogue() {
		PurchasingManager.setCatalogue(
				new Item("ninja.stars", Item.ItemType.CONSUMABLE, "$0.99", "Stars", "A pack of stars"),
				new Item("ninja.noads", Item.ItemType.ENTITLED, "$1.99", "No ads", "Removes the ads"));
	}

	@After
	public void unpaid() {
		PurchasingManager.setPaid(false);
	}

	@Test
	public void productDataReachesTheGame() throws Exception {
		NinjaUSA game = Game.start(Game.Amazon.class).get();
		// Waiting for the queued tasks lets the user-id response arrive before the log is
		// searched.
		Game.awaitTasks();
		assertTrue(Game.log("Amazon-IAP").contains("onGetUserIdResponse: User ID: sandbox-user."));

		NinjaUSA.iapAddProduct("ninja.stars");
		NinjaUSA.iapAddProduct("ninja.sword");
		// A repeated id is stored once, so three adds leave two ids, ninja.stars and ninja.sword.
		NinjaUSA.iapAddProduct("ninja.stars");
		assertEquals(2, game.mIAPProductIds.size());
		NinjaUSA.iapGetProductsData();
		Game.awaitTasks();
		// Only the catalogued SKU reaches the game, with its price; the unknown one is logged as
		// unavailable instead.
		assertEquals(Arrays.asList("nativeOnGetProductData(ninja.stars, $0.99)"), Game.nativeCalls());
		assertTrue(Game.log("Amazon-IAP").contains("Unavailable SKU:ninja.sword"));
	}

	@Test
	public void emptyProductRequestFailsAndIsLogged() throws Exception {
		Game.start(Game.Amazon.class);
		// With no product ids added, the data request fails, the failure is logged, and the game
		// receives no call.
		NinjaUSA.iapGetProductsData();
		Game.awaitTasks();
		assertTrue(Game.log("Amazon-IAP").contains("Failed to get item data"));
		assertEquals(Collections.emptyList(), Game.nativeCalls());
	}

	@Test
	public void paidPurchaseSucceedsAndAnEntitledItemIsNotSoldTwice() throws Exception {
		Game.start(Game.Amazon.class);
		// With the paid flag set, the first purchase of the entitled item succeeds, and the second
		// is answered as already entitled.
		PurchasingManager.setPaid(true);
		NinjaUSA.iapPurchaseProduct("ninja.noads");
		Game.awaitTasks();
		NinjaUSA.iapPurchaseProduct("ninja.noads");
		Game.awaitTasks();
		assertEquals(Arrays.asList("nativeOnPurchaseSuccess(ninja.noads)", "nativeOnPurchaseAlreadyEntitled()"),
				Game.nativeCalls());
	}

	@Test
	public void unknownOrUnpaidPurchaseFails() throws Exception {
		Game.start(Game.Amazon.class);
		// ninja.sword is not catalogued and ninja.stars goes unpaid, so both purchases fail; the
		// unknown SKU is logged as invalid.
		NinjaUSA.iapPurchaseProduct("ninja.sword");
		Game.awaitTasks();
		NinjaUSA.iapPurchaseProduct("ninja.stars");
		Game.awaitTasks();
		assertEquals(Arrays.asList("nativeOnPurchaseFailed()", "nativeOnPurchaseFailed()"), Game.nativeCalls());
		assertTrue(Game.log("Amazon-IAP").contains("Purchase failed: invalid sku"));
	}

	@Test
	public void plainPackageUsesNoStore() throws Exception {
		// The plain package never reaches PurchasingManager, so these bridge calls leave no
		// purchasing log and no native call.
		Game.start(NinjaUSA.class);
		NinjaUSA.iapAddProduct("ninja.stars");
		NinjaUSA.iapGetProductsData();
		NinjaUSA.iapPurchaseProduct("ninja.stars");
		Game.awaitTasks();
		assertEquals(Collections.emptyList(), Game.log("PurchasingManager"));
		assertEquals(Collections.emptyList(), Game.nativeCalls());
	}
}
