/*
 * Stand-in for the RevMob SDK (com.revmob), which Maven Central does not serve.
 */
package com.revmob;

public interface RevMobAdsListener {
	void onRevMobAdReceived();

	void onRevMobAdNotReceived(String message);

	void onRevMobAdDisplayed();

	void onRevMobAdDismiss();

	void onRevMobAdClicked();
}
