/*
 * Stand-in for the Samsung AdHub SDK (com.sec.android.ad), which Maven Central does not serve.
 */
package com.sec.android.ad;

public interface AdNotificationListener {
	void onAdReceived(AdHubView adHubView);

	void onAdFailed(AdHubView adHubView, Exception exception);
}
