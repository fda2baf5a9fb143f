/*
 * Stand-in for Samsung In-App Purchase (com.sec.android.iap), which Maven Central does not serve.
 * An item of an item group.
 */
package com.sec.android.iap.vo;

public class ItemVO {
	private final String mItemId;
	private final String mItemPriceString;

	public ItemVO(String itemId, String itemPriceString) {
		mItemId = itemId;
		mItemPriceString = itemPriceString;
	}

	public String getItemId() {
		return mItemId;
	}

	public String getItemPriceString() {
		return mItemPriceString;
	}
}
