/*
 * Drives a single banner ad inside a cocos2d-x activity, picking one of four ad libraries at run
 * time. Native code calls the static native* methods. Each wraps its arguments in a small message
 * object and posts it to a shared Handler, which runs on the thread that built the AdHelper and
 * calls the instance methods that create, attach, show, align and load the banner. One
 * RelativeLayout laid over the activity holds the banner, and mAdProvider selects which of the
 * four banner fields later calls act on. Ad library callbacks are passed back to native code
 * through four static native methods.
 */
package com.lanrivio.ad;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdTargetingOptions;
import com.google.ads.Ad;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.banner.RevMobBanner;
import com.sec.android.ad.AdHubView;
import com.sec.android.ad.AdNotificationListener;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Acts as the listener for both the Amazon AdLayout and the AdMob AdView, so their callbacks
 * arrive on the methods below; RevMob and Samsung get their own anonymous listeners.
 */
public class AdHelper implements AdListener, com.google.ads.AdListener {
	/**
	 * Message codes placed in Message.what; the handler's switch maps each code to one instance
	 * method.
	 */
	protected static final int AD_HELPER_INIT_ADMOB = 1;
	protected static final int AD_HELPER_INIT_REVMOB = 2;
	protected static final int AD_HELPER_INIT_AMAZON = 3;
	protected static final int AD_HELPER_INIT_SAMSUNG = 4;
	protected static final int AD_HELPER_DELETE = 5;
	protected static final int AD_HELPER_SET_PARENT = 6;
	protected static final int AD_HELPER_SET_VISIBLE = 7;
	protected static final int AD_HELPER_SET_ALIGNMENT = 8;
	protected static final int AD_HELPER_LOAD_AD = 9;
	protected static final int AD_HELPER_USE_LOCATION = 10;

	/**
	 * Values of mAdProvider. Each init method sets its own value after removeBanner has run. NONE
	 * means no init has happened, so setVisible, setAlignment and loadAd touch no view, and
	 * setParent only records the parent.
	 */
	protected static final int AD_PROVIDER_NONE = 0;
	protected static final int AD_PROVIDER_ADMOB = 1;
	protected static final int AD_PROVIDER_REVMOB = 2;
	protected static final int AD_PROVIDER_AMAZON = 3;
	protected static final int AD_PROVIDER_SAMSUNG = 4;
	protected static final String AD_PROVIDER_ADMOB_NAME = "AdMob";
	protected static final String AD_PROVIDER_REVMOB_NAME = "RevMob";
	protected static final String AD_PROVIDER_AMAZON_NAME = "Amazon";
	protected static final String AD_PROVIDER_SAMSUNG_NAME = "Samsung";

	/**
	 * Accepted values for useLocation: NONE clears the location, COARSE reads the network
	 * provider's last fix and FINE the GPS provider's.
	 */
	protected static final int USE_LOCATION_NONE = 0;
	protected static final int USE_LOCATION_COARSE = 1;
	protected static final int USE_LOCATION_FINE = 2;
	
	private static final String AMAZON_LOG_TAG = "Amazon-Ads";
	private static final String SAMSUNG_LOG_TAG = "Samsung-Ads";

	private Cocos2dxActivity mActivity;
	private boolean mIsTablet = false;
	/**
	 * Selects which banner field the other methods use; after an init, only the field that matches
	 * it has been assigned a new view.
	 */
	private int mAdProvider = AD_PROVIDER_NONE;
	private AdView mAdMobBanner;
	private RevMob mRevMob;
	private RevMobBanner mRevMobBanner;
	private AdLayout mAmazonBanner;
	private AdHubView mSamsungBanner;
	/**
	 * Overlay added once in the constructor; banners are added to and removed from this layout,
	 * never the activity itself.
	 */
	private RelativeLayout mLayout;
	/**
	 * Set true when RevMob reports no ad and false when one arrives; loadAd reloads the RevMob
	 * banner only while this is true.
	 */
	private boolean mRevMobNoAdReceived = false;
	/**
	 * Only zero versus non-zero matters here: non-zero means the current banner has been added to
	 * mLayout.
	 */
	private int mParent;
	/**
	 * Last value passed to setVisible, read by onResume to show the AdMob banner again.
	 */
	private boolean isVisible = false;
	private RevMobAdsListener mRevMobListener;
	/**
	 * Last fix chosen by useLocation; it may be null, and only the AdMob request reads it.
	 */
	private Location mLocation;
	
	/**
	 * Payload for AD_HELPER_INIT_ADMOB, carried in Message.obj from the static sender to the
	 * handler.
	 */
	public static class InitAdMobMessage {
		public int adSize;
		public String adUnitId;
		
		public InitAdMobMessage(int adSize, String adUnitId) {
			this.adSize = adSize;
			this.adUnitId = adUnitId;
		}
	}

	/**
	 * Empty payload; the handler's RevMob case never reads msg.obj.
	 */
	public static class InitRevMobMessage {
	}
	
	public static class InitAmazonMessage {
		public int adSize;
		public String amazonAdsId;
		
		public InitAmazonMessage(int adSize, String amazonAdsId) {
			this.adSize = adSize;
			this.amazonAdsId = amazonAdsId;
		}
	}
	
	/**
	 * adSize here may only be 0 or 1, because initSamsung uses it to index a two-entry array.
	 */
	public static class InitSamsungMessage {
		public int adSize;
		public String samsungAdsId;
		
		public InitSamsungMessage(int adSize, String samsungAdsId) {
			this.adSize = adSize;
			this.samsungAdsId = samsungAdsId;
 		}
	}
	
	public static class SetParentMessage {
		public int parent;
		
		public SetParentMessage(int parent) {
			this.parent = parent;
		}
	}

	public static class SetVisibleMessage {
		public boolean visible;
		
		public SetVisibleMessage(boolean visible) {
			this.visible = visible;
		}
	}

	/**
	 * setAlignment reads only the sign of each value.
	 */
	public static class SetAlignmentMessage {
		public int horizontal;
		public int vertical;
		
		public SetAlignmentMessage(int horizontal, int vertical) {
			this.horizontal = horizontal;
			this.vertical = vertical;
		}
	}
	
	public static class UseLocationMessage {
		public int location;
		
		public UseLocationMessage(int location) {
			this.location = location;
		}
	}
	
	/**
	 * Implemented in native code. The provider callbacks are mapped onto these four, so native
	 * code gets the same events whichever provider is active.
	 */
	private static native void nativeOnAdLoaded();
	private static native void nativeOnAdFailedToLoad();
	private static native void nativeOnAdExpanded();
	private static native void nativeOnAdCollapsed();
	
	/**
	 * Static so the static native* senders can reach it. It is assigned in the constructor, so an
	 * AdHelper must exist before any native* call, and building a second AdHelper replaces the
	 * first one's handler.
	 */
	private static Handler mHandler;

	public AdHelper(Cocos2dxActivity activity, final boolean isTablet) {
		mActivity = activity;
		mIsTablet = isTablet;
		mParent = 0;
		mLayout = new RelativeLayout(mActivity);
		// The overlay fills the activity, so alignment rules place the banner relative to the
		// whole screen.
		activity.addContentView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Starts the RevMob session for every AdHelper, whichever provider is chosen later.
        mRevMob = RevMob.start(activity);
        mRevMobListener = new RevMobAdsListener() {
        	@Override
        	public void onRevMobAdReceived() {
        		Log.i("[RevMob]","onAdReceived");
        		mRevMobNoAdReceived = false;
				nativeOnAdLoaded();
        	}

			@Override
			public void onRevMobAdNotReceived(String message) {
        		Log.i("[RevMob]","onRevMobAdNotReceived");
        		mRevMobNoAdReceived = true;
				nativeOnAdFailedToLoad();
			}

			@Override
			public void onRevMobAdDisplayed() {
				Log.i("[RevMob]","onRevMobAdDisplayed");
				nativeOnAdExpanded();
			}

			@Override
			public void onRevMobAdDismiss() {
				Log.i("[RevMob]","onRevMobAdDismiss");
				nativeOnAdCollapsed();
			}

			@Override
			public void onRevMobAdClicked() {
				Log.i("[RevMob]","onRevMobAdClicked");
			}
        };

		// Built without a Looper argument, so it binds to the constructing thread's Looper, and
		// all view work below runs there in the order the messages were sent.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case AD_HELPER_INIT_ADMOB: {
					InitAdMobMessage msgBody = (InitAdMobMessage) msg.obj;
					initAdMob(msgBody.adSize, msgBody.adUnitId);
					break;
				}
				case AD_HELPER_INIT_REVMOB: {
					initRevMob();
					break;
				}
				case AD_HELPER_INIT_AMAZON: {
					InitAmazonMessage msgBody = (InitAmazonMessage) msg.obj;
					initAmazon(msgBody.adSize, msgBody.amazonAdsId);
					break;
				}
				case AD_HELPER_INIT_SAMSUNG: {
					InitSamsungMessage msgBody = (InitSamsungMessage) msg.obj;
					initSamsung(msgBody.adSize, msgBody.samsungAdsId);
					break;
				}
				case AD_HELPER_SET_PARENT: {
					SetParentMessage msgBody = (SetParentMessage) msg.obj;
					setParent(msgBody.parent);
					break;
				}
				// Clears only the AdMob and RevMob references; an attached view stays in mLayout,
				// and mParent and mAdProvider keep their values.
				case AD_HELPER_DELETE: {
					mAdMobBanner = null;
					mRevMobBanner = null;
					break;
				}
				case AD_HELPER_SET_VISIBLE: {
					SetVisibleMessage msgBody = (SetVisibleMessage) msg.obj;
					setVisible(msgBody.visible);
					break;
				}
				case AD_HELPER_SET_ALIGNMENT: {
					SetAlignmentMessage msgBody = (SetAlignmentMessage) msg.obj;
					setAlignment(msgBody.horizontal, msgBody.vertical);
					break;
				}
				case AD_HELPER_LOAD_AD: {
					loadAd();
					break;
				}
				case AD_HELPER_USE_LOCATION: {
					UseLocationMessage msgBody = (UseLocationMessage) msg.obj;
					useLocation(msgBody.location);
					break;
				}
				}
				// Codes not listed above fall through the switch and are ignored.
				super.handleMessage(msg);
			}
		};
	}

	/**
	 * Only the AdMob banner is shown again here, and only if the last setVisible asked for it.
	 */
	public void onResume() {
		if (mAdMobBanner != null && isVisible) {
			mAdMobBanner.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Must run before mAdProvider changes, because setParent(0) picks the view to detach from the
	 * current provider. Afterwards mParent is 0, so a new banner stays detached until setParent is
	 * called with a non-zero value.
	 */
	private void removeBanner() {
		if (mAdMobBanner != null || mRevMobBanner != null || mAmazonBanner != null || mSamsungBanner != null) {
			setParent(0);
		}

		mAdMobBanner = null;
		mRevMobBanner = null;
		mAmazonBanner = null;
		mSamsungBanner = null;
	}
	
	public void initAdMob(int adSize, String adUnitId) {
		removeBanner();
		mAdProvider = AD_PROVIDER_ADMOB;
		// adSize is an index: 0 gives SMART_BANNER, 1 BANNER, up to 5 for IAB_WIDE_SKYSCRAPER; any
		// other value throws ArrayIndexOutOfBoundsException.
		final AdSize[] mapAdSize = {
				AdSize.SMART_BANNER,
    			AdSize.BANNER,
				AdSize.IAB_MRECT,
				AdSize.IAB_BANNER,
				AdSize.IAB_LEADERBOARD,
				AdSize.IAB_WIDE_SKYSCRAPER};
		mAdMobBanner = new AdView(mActivity, mapAdSize[adSize], adUnitId);
		mAdMobBanner.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		mAdMobBanner.setAdListener(this);
	}

	public void initRevMob() {
		removeBanner();
		mAdProvider = AD_PROVIDER_REVMOB;
		final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,	RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Width follows height at a 6.4 ratio: a phone gets 50 high by 320 wide, a tablet 90 by
		// 576.
		if (mIsTablet) {
			layoutParams.height = 90;
		} else {
			layoutParams.height = 50;
		}
		layoutParams.width = (int) (layoutParams.height * 6.4);
		mRevMobBanner = mRevMob.createBanner(mActivity, mRevMobListener);
		mRevMobBanner.setLayoutParams(layoutParams);
	}

	public void initAmazon(int adSize, String amazonAdsId) {
		removeBanner();
		mAdProvider = AD_PROVIDER_AMAZON;
		// Same index scheme as AdMob, with different sizes: 1 gives SIZE_320x50 and 4 gives
		// SIZE_728x90; values outside 0 to 5 throw.
		final com.amazon.device.ads.AdSize[] mapAdSize = {
				com.amazon.device.ads.AdSize.SIZE_300x50,
    			com.amazon.device.ads.AdSize.SIZE_320x50,
    			com.amazon.device.ads.AdSize.SIZE_300x250,
				com.amazon.device.ads.AdSize.SIZE_600x90,
				com.amazon.device.ads.AdSize.SIZE_728x90,
				com.amazon.device.ads.AdSize.SIZE_1024x50};
		mAmazonBanner = new AdLayout(mActivity, mapAdSize[adSize]);
		mAmazonBanner.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		mAmazonBanner.setListener(this);
	    // A failure to set the app key is logged and swallowed, so the banner object is still kept
	    // and can be attached and loaded.
	    try {
	    	AdRegistration.setAppKey(amazonAdsId);
	    } catch (Exception e) {
	        Log.e(AMAZON_LOG_TAG, "Exception thrown: " + e.toString());
	    }
	}

	public void initSamsung(int adSize, String samsungAdsId) {
		removeBanner();
		mAdProvider = AD_PROVIDER_SAMSUNG;
		// Only indices 0 and 1 are valid here: 0 is the phone banner and 1 the tablet one.
		final com.sec.android.ad.info.AdSize[] mapAdSize = {
				com.sec.android.ad.info.AdSize.BANNER_320x50,
		    	com.sec.android.ad.info.AdSize.TABLET_728x90};
		mSamsungBanner = new AdHubView(mActivity);
		mSamsungBanner.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		mSamsungBanner.init(mActivity, samsungAdsId, mapAdSize[adSize]);
		mSamsungBanner.setRefreshRate(30000);
		mSamsungBanner.setListener(new AdNotificationListener() {
			@Override
			public void onAdReceived(AdHubView adHubView) {
				Log.e(SAMSUNG_LOG_TAG, "onAdReceived");
				nativeOnAdLoaded();
			}

			@Override
			public void onAdFailed(AdHubView adHubView, Exception exception) {
				Log.e(SAMSUNG_LOG_TAG, "onAdFailed: " + exception.toString());
				nativeOnAdFailedToLoad();
			}
		});
	}

	/**
	 * Adds or removes a view only when the value changes between zero and non-zero; between two
	 * non-zero values it just records the new one. Example: 0 to 3 adds the view, 3 to 5 does
	 * nothing, and 5 to 0 removes it.
	 */
	public void setParent(int parent) {
		if (parent == 0 && mParent != 0) {
			if (mAdProvider == AD_PROVIDER_ADMOB) {
				mLayout.removeView(mAdMobBanner);
			} else if (mAdProvider == AD_PROVIDER_REVMOB) {
				mLayout.removeView(mRevMobBanner);
			} else if (mAdProvider == AD_PROVIDER_AMAZON) {
				mLayout.removeView(mAmazonBanner);
			} else if (mAdProvider == AD_PROVIDER_SAMSUNG) {
				mLayout.removeView(mSamsungBanner);
			}
		} else if (parent != 0 && mParent == 0) {
			if (mAdProvider == AD_PROVIDER_ADMOB) {
				mLayout.addView(mAdMobBanner);
			} else if (mAdProvider == AD_PROVIDER_REVMOB) {
				mLayout.addView(mRevMobBanner);
			} else if (mAdProvider == AD_PROVIDER_AMAZON) {
				mLayout.addView(mAmazonBanner);
			} else if (mAdProvider == AD_PROVIDER_SAMSUNG) {
				mLayout.addView(mSamsungBanner);
			}
		}
		mParent = parent;
	}

	public void setVisible(boolean visible) {
		if (mAdProvider == AD_PROVIDER_ADMOB && mAdMobBanner != null) {
			// INVISIBLE hides the banner but keeps its space in the layout.
			mAdMobBanner.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		} else if (mAdProvider == AD_PROVIDER_REVMOB && mRevMobBanner != null) {
			if (visible) {
				mRevMobBanner.setVisibility(View.VISIBLE);
			} else {
				mRevMobBanner.setVisibility(View.INVISIBLE);
			}
		} else if (mAdProvider == AD_PROVIDER_AMAZON && mAmazonBanner != null) {
			mAmazonBanner.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		} else if (mAdProvider == AD_PROVIDER_SAMSUNG && mSamsungBanner != null) {
			mSamsungBanner.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		}

		// Recorded even when no banner exists, so onResume follows the latest request.
		isVisible = visible;
	}

	public void setAlignment(int horizontal, int vertical) {
		// New params replace whatever the banner had, so earlier rules are dropped, such as a
		// prior alignment or Amazon's MATCH_PARENT width.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		// RevMob's fixed size must be set again, because the new params start as WRAP_CONTENT.
		if (mAdProvider == AD_PROVIDER_REVMOB) {
			if (mIsTablet) {
				layoutParams.height = 90;
			} else {
				layoutParams.height = 50;
			}
			layoutParams.width = (int) (layoutParams.height * 6.4);
		}

		// The sign picks the rule: horizontal 1 aligns right, -1 left and 0 centers; vertical 1
		// aligns top, -1 bottom and 0 centers.
		layoutParams.addRule(horizontal > 0 ? RelativeLayout.ALIGN_PARENT_RIGHT : horizontal < 0 ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.CENTER_HORIZONTAL);
		layoutParams.addRule(vertical > 0 ? RelativeLayout.ALIGN_PARENT_TOP : vertical < 0 ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.CENTER_VERTICAL);
		// Expects the current provider's banner to exist; with AD_PROVIDER_NONE no view is
		// touched.
		if (mAdProvider == AD_PROVIDER_ADMOB) {
			mAdMobBanner.setLayoutParams(layoutParams);
		} else if (mAdProvider == AD_PROVIDER_REVMOB) {
			mRevMobBanner.setLayoutParams(layoutParams);
		} else if (mAdProvider == AD_PROVIDER_AMAZON) {
			mAmazonBanner.setLayoutParams(layoutParams);
		} else if (mAdProvider == AD_PROVIDER_SAMSUNG) {
			mSamsungBanner.setLayoutParams(layoutParams);
		}
	}

	public void loadAd() {
		if (mAdProvider == AD_PROVIDER_ADMOB) {
			// Each load gets a new request carrying the current mLocation, which may be null.
			AdRequest adRequest = new AdRequest();
			adRequest.setLocation(mLocation);
			mAdMobBanner.loadAd(adRequest);
		} else if (mAdProvider == AD_PROVIDER_REVMOB) {
			// The flag starts false, so the RevMob banner is reloaded here only after a
			// not-received callback has set it.
			if (mRevMobNoAdReceived) {
				mRevMobBanner.load();
			}
		} else if (mAdProvider == AD_PROVIDER_AMAZON) {
			mAmazonBanner.loadAd(new AdTargetingOptions());
		} else if (mAdProvider == AD_PROVIDER_SAMSUNG) {
			mSamsungBanner.startAd();
		}
	}

	public void useLocation(int location) {
		// getLastKnownLocation returns the cached fix or null; a value other than the three
		// constants leaves mLocation as it was.
		LocationManager locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);

		switch (location) {
		case USE_LOCATION_NONE: {
			mLocation = null;
			break;
		}
		case USE_LOCATION_COARSE: {
			mLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			break;
		}
		case USE_LOCATION_FINE: {
			mLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			break;
		}
		}
	}

	// AdMob

	@Override
	public void onDismissScreen(Ad ad) {
		nativeOnAdCollapsed();
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
		nativeOnAdFailedToLoad();
	}

	/**
	 * Leaving the app is not reported to native code.
	 */
	@Override
	public void onLeaveApplication(Ad ad) {
	}

	@Override
	public void onPresentScreen(Ad ad) {
		// A full-screen AdMob ad counts as expanded and its dismissal as collapsed, matching the
		// Amazon and RevMob mappings.
		nativeOnAdExpanded();
	}

	@Override
	public void onReceiveAd(Ad ad) {
		nativeOnAdLoaded();
	}

	// Amazon
	
	@Override
	public void onAdLoaded(AdLayout view, AdProperties adProperties) {
	    // The ad type is only logged; native code receives the same loaded event as for the other
	    // providers.
	    Log.d(AMAZON_LOG_TAG, adProperties.getAdType().toString() + " Ad loaded successfully.");
		nativeOnAdLoaded();
	}

	@Override
	public void onAdFailedToLoad(AdLayout view, AdError error) {
	    Log.w(AMAZON_LOG_TAG, "Ad failed to load. Code: " + error.getCode() + ", Message: " + error.getMessage());
		nativeOnAdFailedToLoad();
	}

	@Override
	public void onAdExpanded(AdLayout view) {
	    Log.d(AMAZON_LOG_TAG, "Ad expanded.");
		nativeOnAdExpanded();
	}

	@Override
	public void onAdCollapsed(AdLayout view) {
	    Log.d(AMAZON_LOG_TAG, "Ad collapsed.");
		nativeOnAdCollapsed();
	}
	
	/**
	 * Each native* sender only queues a message and returns. The work runs later on the handler's
	 * thread, so the banner may not exist yet when the call returns.
	 */
	public static void nativeInitAdMob(int adSize, String adUnitId) {
		Message msg = new Message();
		msg.what = AD_HELPER_INIT_ADMOB;
		msg.obj = new InitAdMobMessage(adSize, adUnitId);
		mHandler.sendMessage(msg);
	}

	public static void nativeInitRevMob() {
		Message msg = new Message();
		msg.what = AD_HELPER_INIT_REVMOB;
		msg.obj = new InitRevMobMessage();
		mHandler.sendMessage(msg);
	}

	public static void nativeInitAmazon(int adSize, String amazonAdsId) {
		Message msg = new Message();
		msg.what = AD_HELPER_INIT_AMAZON;
		msg.obj = new InitAmazonMessage(adSize, amazonAdsId);
		mHandler.sendMessage(msg);
	}

	public static void nativeInitSamsung(int adSize, String samsungAdsId) {
		Message msg = new Message();
		msg.what = AD_HELPER_INIT_SAMSUNG;
		msg.obj = new InitSamsungMessage(adSize, samsungAdsId);
		mHandler.sendMessage(msg);
	}

	/**
	 * Sends no payload; the handler's DELETE case decides what is cleared.
	 */
	public static void nativeDelete() {
		Message msg = new Message();
		msg.what = AD_HELPER_DELETE;
		mHandler.sendMessage(msg);
	}

	public static void nativeSetParent(int parent) {
		Message msg = new Message();
		msg.what = AD_HELPER_SET_PARENT;
		msg.obj = new SetParentMessage(parent);
		mHandler.sendMessage(msg);
	}

	public static void nativeSetVisible(boolean visible) {
		Message msg = new Message();
		msg.what = AD_HELPER_SET_VISIBLE;
		msg.obj = new SetVisibleMessage(visible);
		mHandler.sendMessage(msg);
	}

	public static void nativeSetAlignment(int horizontal, int vertical) {
		Message msg = new Message();
		msg.what = AD_HELPER_SET_ALIGNMENT;
		msg.obj = new SetAlignmentMessage(horizontal, vertical);
		mHandler.sendMessage(msg);
	}

	/**
	 * Sends no payload; loadAd reads the provider and location state that is current when the
	 * message is handled.
	 */
	public static void nativeLoadAd() {
		Message msg = new Message();
		msg.what = AD_HELPER_LOAD_AD;
		mHandler.sendMessage(msg);
	}

	public static void nativeUseLocation(int location) {
		Message msg = new Message();
		msg.what = AD_HELPER_USE_LOCATION;
		msg.obj = new UseLocationMessage(location);
		mHandler.sendMessage(msg);
	}
}
