/*
 * Forwards store results from the Java observers to static native methods, logging product data on
 * the way. An invalid sku and a generic failure reach native code through the same method.
 */
package com.lanrivio.iap;

import android.util.Log;

public class IAPManager {
	public IAPManager(){

	}

	/**
	 * The price string is passed on unparsed.
	 */
	public void OnGetProductData(String sku, String price) {
		Log.v("IAP", "OnGetProductData: " + sku + ", " + price);
		nativeOnGetProductData(sku, price);
	}
	
	public void OnPurchaseSuccess(String sku) {
		nativeOnPurchaseSuccess(sku);
	}

	public void OnPurchaseAlreadyEntitled() {
		nativeOnPurchaseAlreadyEntitled();
	}

	// an invalid SKU is reported to native code as a plain failure
	public void OnPurchaseFailedInvalidSKU() {
		nativeOnPurchaseFailed();
	}

	public void OnPurchaseFailed() {
		nativeOnPurchaseFailed();
	}
	
	static private native void nativeOnGetProductData(String sku, String price);
	static private native void nativeOnPurchaseSuccess(String sku);
	static private native void nativeOnPurchaseAlreadyEntitled();
	static private native void nativeOnPurchaseFailed();
}
