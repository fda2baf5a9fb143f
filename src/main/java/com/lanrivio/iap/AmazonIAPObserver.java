/*
 * Receives callbacks from the Amazon in-app purchasing SDK, logs them and passes their results to
 * an IAPManager. When the SDK becomes available, a user ID request is started. The user ID, item
 * data and purchase responses each arrive on their own callback, which logs the key fields and
 * then hands the response to a dedicated AsyncTask. Each task checks the response status in
 * doInBackground, so the IAPManager calls, and the native methods behind them, run on a background
 * thread rather than on the thread that delivered the callback.
 */
package com.lanrivio.iap;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.amazon.inapp.purchasing.BasePurchasingObserver;
import com.amazon.inapp.purchasing.GetUserIdResponse;
import com.amazon.inapp.purchasing.Item;
import com.amazon.inapp.purchasing.ItemDataResponse;
import com.amazon.inapp.purchasing.PurchaseResponse;
import com.amazon.inapp.purchasing.PurchasingManager;
import com.amazon.inapp.purchasing.Receipt;

import java.util.Map;
import java.util.Set;

public class AmazonIAPObserver extends BasePurchasingObserver {
	private static final String TAG = "Amazon-IAP";
	/**
	 * Receives every item data and purchase result; it is given at construction and never
	 * replaced.
	 */
	private final IAPManager mIAPManager;
	private final Context mActivity;

	public AmazonIAPObserver(Context aActivity, IAPManager manager) {
		super(aActivity);
		this.mActivity = aActivity;
		this.mIAPManager = manager;
	}

	@Override
	public void onSdkAvailable(boolean isSandboxMode) {
		Log.v(TAG, "onSdkAvailable recieved: Response -" + isSandboxMode);
		/*
		 * Request the customer's user ID; the result is delivered to
		 * onGetUserIdResponse.
		 */
		PurchasingManager.initiateGetUserIdRequest();
	}

	/**
	 * Logs the user ID response and checks its status in the background.
	 **/
	@Override
	public void onGetUserIdResponse(
			GetUserIdResponse getUserIdResponse) {
		Log.v(TAG, "onGetUserIdResponse recieved: Response -"
				+ getUserIdResponse);
		Log.v(TAG, "RequestId:"
				+ getUserIdResponse.getRequestId());
		Log.v(TAG, "IdRequestStatus:"
				+ getUserIdResponse.getUserIdRequestStatus());
		// The status check runs in GetUserIdAsyncTask. Its Boolean result only says whether the ID
		// was fetched, and nothing is sent to the IAP manager for it.
		new GetUserIdAsyncTask().execute(getUserIdResponse);
	}

	/**
	 * Logs the item data response and reports the item data of a successful
	 * request to the IAP manager in the background. Unavailable skus are
	 * logged.
	 */
	@Override
	public void onItemDataResponse(ItemDataResponse itemDataResponse) {
		Log.v(TAG, "onItemDataResponse recieved");
		Log.v(TAG, "ItemDataRequestStatus"
				+ itemDataResponse.getItemDataRequestStatus());
		Log.v(TAG, "ItemDataRequestId"
				+ itemDataResponse.getRequestId());

		new ItemDataAsyncTask().execute(itemDataResponse);
	}

	/**
	 * Logs the purchase response and reports the purchase result to the IAP
	 * manager in the background.
	 */
	@Override
	public void onPurchaseResponse(PurchaseResponse purchaseResponse) {
		Log.v(TAG, "onPurchaseResponse recieved");
		Log.v(TAG, "PurchaseRequestStatus:"
				+ purchaseResponse.getPurchaseRequestStatus());
		new PurchaseAsyncTask().execute(purchaseResponse);
	}

	/**
	 * Logs the type, sku and subscription period of a receipt; it is called only after a
	 * successful purchase.
	 */
	private void printReceipt(Receipt rcpt) {
		Log.v(TAG, String.format("Receipt: ItemType: %s Sku: %s SubscriptionPeriod: %s",
				rcpt.getItemType(), rcpt.getSku(),
				rcpt.getSubscriptionPeriod()));
	}

	private class GetUserIdAsyncTask extends
			AsyncTask<GetUserIdResponse, Void, Boolean> {

		@Override
		protected Boolean doInBackground(GetUserIdResponse... params) {
			final GetUserIdResponse getUserIdResponse = params[0];
			Boolean userIdFetched = false;

			if (getUserIdResponse.getUserIdRequestStatus() == 
					GetUserIdResponse.GetUserIdRequestStatus.SUCCESSFUL) {
				Log.v(TAG, String.format("onGetUserIdResponse: User ID: %s.",
						getUserIdResponse.getUserId()));
				userIdFetched = true;
			} else {
				Log.v(TAG, "onGetUserIdResponse: Unable to get user ID.");
			}
			return userIdFetched;
		}
	}

	private class ItemDataAsyncTask extends
			AsyncTask<ItemDataResponse, Void, Void> {

		@Override
		protected Void doInBackground(ItemDataResponse... params) {
			final ItemDataResponse itemDataResponse = params[0];

			switch (itemDataResponse.getItemDataRequestStatus()) {

			// This case has no break, so after logging the unavailable skus it falls through to
			// SUCCESSFUL, and the available items are still reported.
			case SUCCESSFUL_WITH_UNAVAILABLE_SKUS:
				// Skus that can not be purchased/entitled or whose data
				// could not be retrieved.
				final Set<String> unavailableSkus = itemDataResponse
						.getUnavailableSkus();
				for (String unavailableSKU : unavailableSkus) {
					Log.v (TAG, "Unavailable SKU:" + unavailableSKU);
				}
			case SUCCESSFUL:
				final Map<String, Item> items = itemDataResponse
						.getItemData();
				for (String key : items.keySet()) {
					Item item = items.get(key);
					Log.v(TAG, String.format("Item: %s\n Type: %s\n SKU: %s\n Price: %s\n Description: %s\n", 
							item.getTitle(), item.getItemType(),
							item.getSku(), item.getPrice(), item.getDescription()));
					// Called once per entry of the item map, with the sku and price as the SDK
					// gives them; an empty map reports nothing.
					mIAPManager.OnGetProductData(item.getSku(), item.getPrice());
				}
				break;
			// A failed request, and any other status, reports nothing to the IAP manager.
			case FAILED:
				Log.v(TAG, "Failed to get item data");
				break;
			default:
				break;
			}
			return null;
		}
	}

	private class PurchaseAsyncTask extends
			AsyncTask<PurchaseResponse, Void, Boolean> {
		@Override
		protected Boolean doInBackground(PurchaseResponse... params) {
			final PurchaseResponse response = params[0];
			Boolean success = false;

			switch (response.getPurchaseRequestStatus()) {
			case SUCCESSFUL:
				final Receipt receipt = response.getReceipt();
				// An item type outside these three skips the success report, yet the receipt is
				// still logged and the task still returns true.
				switch (receipt.getItemType()) {
				// every item type is reported as a successful purchase
				case ENTITLED:
				case CONSUMABLE:
				case SUBSCRIPTION:
	                mIAPManager.OnPurchaseSuccess(receipt.getSku());
				}
				printReceipt(response.getReceipt());
				success = true;
				break;
			// Already owning the item counts as a successful result, but the manager gets a
			// separate call that carries no sku.
			case ALREADY_ENTITLED:
				Log.v(TAG, "Purchase already entitled");
				mIAPManager.OnPurchaseAlreadyEntitled();
				success = true;
				break;
			case INVALID_SKU:
				Log.v(TAG, "Purchase failed: invalid sku");
				mIAPManager.OnPurchaseFailedInvalidSKU();
				break;
			case FAILED:
				Log.v(TAG, "Purchase failed");
				mIAPManager.OnPurchaseFailed();
				break;
			}
			return success;
		}

	}
}
