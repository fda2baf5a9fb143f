/*
 * Stand-in for the Amazon In-App Purchasing SDK (com.amazon.inapp.purchasing), which Maven Central
 * does not serve.
 * Answers come on the main looper to the observer registered last. The catalogue is empty until
 * setCatalogue fills it; the store answers unpaid until setPaid(true), which only a test or a run
 * of its own calls. Entitled items bought once are answered ALREADY_ENTITLED after.
 */
package com.amazon.inapp.purchasing;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class PurchasingManager {
	private static final String TAG = "PurchasingManager";

	private static BasePurchasingObserver sObserver;
	private static final Map<String, Item> sCatalogue = new HashMap<String, Item>();
	private static final Set<String> sEntitled = new HashSet<String>();
	private static boolean sPaid = false;
	private static int sRequestCount = 0;

	private PurchasingManager() {
	}

	/** Stand-in call: the store's catalogue, replacing any earlier one. Entitlements are cleared. */
	public static void setCatalogue(Item... items) {
		sCatalogue.clear();
		sEntitled.clear();
		for (Item item : items) {
			sCatalogue.put(item.getSku(), item);
		}
	}

	/** Stand-in call: whether the user pays for a purchase. */
	public static void setPaid(boolean paid) {
		sPaid = paid;
	}

	public static void registerObserver(BasePurchasingObserver observer) {
		Log.i(TAG, "registerObserver");
		sObserver = observer;
		answer(new Runnable() {
			public void run() {
				// Always passes true, so the observer always sees sandbox mode; the real SDK
				// passes false when the app runs against the live store.
				sObserver.onSdkAvailable(true);
			}
		});
	}

	public static String initiateGetUserIdRequest() {
		final String requestId = nextRequestId();
		Log.i(TAG, "initiateGetUserIdRequest " + requestId);
		answer(new Runnable() {
			public void run() {
				// Always SUCCESSFUL with the fixed id "sandbox-user"; the real SDK returns the
				// signed-in user's id and can answer FAILED.
				sObserver.onGetUserIdResponse(new GetUserIdResponse(requestId,
						GetUserIdResponse.GetUserIdRequestStatus.SUCCESSFUL, "sandbox-user"));
			}
		});
		return requestId;
	}

	public static String initiateItemDataRequest(Set<String> skus) {
		final String requestId = nextRequestId();
		Log.i(TAG, "initiateItemDataRequest " + requestId + " " + skus);
		final Map<String, Item> items = new HashMap<String, Item>();
		final Set<String> unavailable = new HashSet<String>();
		for (String sku : skus) {
			if (sCatalogue.containsKey(sku)) {
				items.put(sku, sCatalogue.get(sku));
			} else {
				unavailable.add(sku);
			}
		}
		final ItemDataResponse.ItemDataRequestStatus status = skus.isEmpty()
				? ItemDataResponse.ItemDataRequestStatus.FAILED
				: unavailable.isEmpty() ? ItemDataResponse.ItemDataRequestStatus.SUCCESSFUL
						: ItemDataResponse.ItemDataRequestStatus.SUCCESSFUL_WITH_UNAVAILABLE_SKUS;
		answer(new Runnable() {
			public void run() {
				sObserver.onItemDataResponse(new ItemDataResponse(requestId, status, unavailable, items));
			}
		});
		return requestId;
	}

	public static String initiatePurchaseRequest(String sku) {
		final String requestId = nextRequestId();
		Log.i(TAG, "initiatePurchaseRequest " + requestId + " " + sku + (sPaid ? " paid" : " unpaid"));
		Item item = sCatalogue.get(sku);
		final PurchaseResponse response;
		// No purchase screen is shown: the outcome comes from the catalogue, the entitlements and
		// setPaid, where the real SDK lets the user confirm or cancel.
		if (item == null) {
			response = new PurchaseResponse(PurchaseResponse.PurchaseRequestStatus.INVALID_SKU, null);
		} else if (sEntitled.contains(sku)) {
			response = new PurchaseResponse(PurchaseResponse.PurchaseRequestStatus.ALREADY_ENTITLED, null);
		} else if (!sPaid) {
			response = new PurchaseResponse(PurchaseResponse.PurchaseRequestStatus.FAILED, null);
		} else {
			if (item.getItemType() == Item.ItemType.ENTITLED) {
				sEntitled.add(sku);
			}
			response = new PurchaseResponse(PurchaseResponse.PurchaseRequestStatus.SUCCESSFUL,
					new Receipt(sku, item.getItemType()));
		}
		answer(new Runnable() {
			public void run() {
				sObserver.onPurchaseResponse(response);
			}
		});
		return requestId;
	}

	private static String nextRequestId() {
		return "request-" + (++sRequestCount);
	}

	private static void answer(Runnable response) {
		new Handler(Looper.getMainLooper()).post(response);
	}
}
