/*
 * Stand-in for Samsung In-App Purchase (com.sec.android.iap), which Maven Central does not serve.
 * A purchase result, read from the JSON that the purchase screen returns.
 */
package com.sec.android.iap.vo;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseVO {
	private final String mJsonString;
	private String mItemId;

	public PurchaseVO(String jsonString) {
		mJsonString = jsonString;
		try {
			mItemId = new JSONObject(jsonString).optString("mItemId", null);
		} catch (JSONException e) {
			mItemId = null;
		}
	}

	public String getItemId() {
		return mItemId;
	}

	@Override
	public String toString() {
		return mJsonString;
	}
}
