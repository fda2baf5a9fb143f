/*
 * Stand-in for the Amazon In-App Purchasing SDK (com.amazon.inapp.purchasing), which Maven Central
 * does not serve.
 */
package com.amazon.inapp.purchasing;

public class Receipt {
	private final String mSku;
	private final Item.ItemType mItemType;

	Receipt(String sku, Item.ItemType itemType) {
		mSku = sku;
		mItemType = itemType;
	}

	public String getSku() {
		return mSku;
	}

	public Item.ItemType getItemType() {
		return mItemType;
	}

	/**
	 * Always null here; the real SDK gives a subscription's period.
	 */
	public String getSubscriptionPeriod() {
		return null;
	}
}
