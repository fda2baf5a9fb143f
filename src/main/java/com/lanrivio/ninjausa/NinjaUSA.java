/*
 * Hosts the cocos2d-x game activity and gives the game static entry points that reach the running
 * instance through sContext, which onCreate stores. The package name picks the store: names
 * containing "amazon" use Amazon GameCircle and Amazon in-app purchasing, names containing
 * "samsung" use SamsungIAPObserver, and the gameServices methods use the sign-in and games client
 * from BaseGameActivity. Every static helper needs onCreate to have run first. Product IDs must be
 * added with iapAddProduct before iapGetProductsData sends them.
 */
package com.lanrivio.ninjausa;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.amazon.ags.api.AGResponseCallback;
import com.amazon.ags.api.AGResponseHandle;
import com.amazon.ags.api.AmazonGamesCallback;
import com.amazon.ags.api.AmazonGamesClient;
import com.amazon.ags.api.AmazonGamesFeature;
import com.amazon.ags.api.AmazonGamesStatus;
import com.amazon.ags.api.achievements.UpdateProgressResponse;
import com.amazon.ags.api.leaderboards.SubmitScoreResponse;
import com.amazon.inapp.purchasing.PurchasingManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.lanrivio.ad.AdHelper;
import com.lanrivio.iap.AmazonIAPObserver;
import com.lanrivio.iap.IAPManager;
import com.lanrivio.iap.SamsungIAPObserver;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class NinjaUSA extends BaseGameActivity {

	/**
	 * Holds the live activity once onCreate runs; each static helper casts it back to NinjaUSA.
	 */
	private static Context sContext = null;

	static {
		// make sure to load the library
		System.loadLibrary("cocos2dcpp");
	}

	protected AdHelper mAdHelper;
	private IAPManager mIAPManager;

	AmazonGamesClient agsClient;
	/**
	 * The feature set that onResume asks GameCircle to initialize.
	 */
	EnumSet<AmazonGamesFeature> myGameFeatures = EnumSet
			.of(AmazonGamesFeature.Achievements, AmazonGamesFeature.Leaderboards);

	/**
	 * Filled by iapAddProduct; on amazon packages the whole set goes out in one item-data request.
	 */
	public Set<String> mIAPProductIds = new HashSet<String>();
	// Samsung IAP item group id
	private String mItemGroupId = "YOUR_SAMSUNG_ITEM_GROUP_ID";
	private SamsungIAPObserver mSamsungIAPObserver = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be set before AdHelper is built, because isTablet() reads sContext.
		sContext = this;

		mAdHelper = new AdHelper(this, isTablet());
		mIAPManager = new IAPManager();

		// if samsung package use samsung IAP
		if (getPackageName().contains("samsung")) {
			// Passes the manifest's debuggable flag, read through isDebugBuild, on to the
			// observer.
			if (isDebugBuild())
				mSamsungIAPObserver = new SamsungIAPObserver(this,
						mIAPManager, mItemGroupId, true);
			else
				mSamsungIAPObserver = new SamsungIAPObserver(this,
						mIAPManager, mItemGroupId, false);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mSamsungIAPObserver != null) {
			mSamsungIAPObserver.releaseIAP();
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		// if amazon package use amazon IAP
		if (getPackageName().contains("amazon")) {
			// Registers a new observer on each start.
			PurchasingManager.registerObserver(new AmazonIAPObserver(this,
					mIAPManager));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		mAdHelper.onResume();


		// Paid amazon builds start GameCircle on each resume, paired with the release in onPause.
		// agsClient is only set once onServiceReady fires, so the gameCircle methods do nothing
		// until then.
		if (getPackageName().contains("amazon")) {
			if (!getPackageName().contains("free")) {
				AmazonGamesClient.initialize(this, callback, myGameFeatures);
			}

			PurchasingManager.initiateGetUserIdRequest();
		}
		else if (getPackageName().contains("samsung")) {
			mSamsungIAPObserver.onResume();
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		// Releases only if a client was handed over. Clearing agsClient turns every gameCircle
		// call into a no-op while paused.
		if (agsClient != null) {
			AmazonGamesClient.release();
			agsClient = null;
		}
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		final Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(
				this);
		// NinjaUSA should create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}

	/**
	 * Launches the home screen as a new task rather than finishing the activity, so the game moves
	 * to the background.
	 */
	public static void quitApplication() {
		Intent startMain = new Intent(Intent.ACTION_MAIN);
		startMain.addCategory(Intent.CATEGORY_HOME);
		startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		sContext.startActivity(startMain);
	}

	public static void openURL(String url) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		sContext.startActivity(i);
	}

	public static String getAppPackageName() {

		return sContext.getPackageName();

	}

	public static boolean isDebugBuild() {
		// Nonzero only when the manifest marks the app debuggable.
		return (0 != (sContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
	}

	public static boolean isTablet() {
		// Masks out the screen size bits. LARGE and XLARGE count as tablet; SMALL and NORMAL do
		// not.
		return (sContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	@Override
	protected void onActivityResult(int _requestCode, int _resultCode,
			Intent _intent) {
		// Passes results to the Samsung observer after the base class has handled them.
		super.onActivityResult(_requestCode, _resultCode, _intent);
		if (mSamsungIAPObserver != null) {
			mSamsungIAPObserver.onActivityResult(_requestCode, _resultCode,
					_intent);
		}

	}

	public static boolean gameServicesIsAvailable() {
		final int result = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(sContext);
		// Only SERVICE_INVALID and SERVICE_DISABLED count as unavailable. Other codes, such as
		// SERVICE_MISSING, still return true.
		return (result != ConnectionResult.SERVICE_INVALID && result != ConnectionResult.SERVICE_DISABLED);
	}

	public static void gameServicesSignIn() {
		((NinjaUSA) sContext).runOnUiThread(new Runnable() {
			public void run() {
				((NinjaUSA) sContext).beginUserInitiatedSignIn();
			}
		});
	}

	public static void gameServicesSubmitScore(final String leaderboardId,
			final int score) {
		if (((NinjaUSA) sContext).isSignedIn() == true) {
			((NinjaUSA) sContext).getGamesClient().submitScore(leaderboardId,
					score);
		}
	}

	public static void gameServicesUpdateAchievement(
			final String achievementId, final int percentage) {
		if (((NinjaUSA) sContext).isSignedIn() == true) {
			// 100 unlocks the achievement outright, 1 to 99 is passed as an increment amount, and
			// 0 or a negative value is ignored. For example, 40 increments by 40 steps rather than
			// setting 40 percent.
			if (percentage == 100) {
				((NinjaUSA) sContext).getGamesClient().unlockAchievement(
						achievementId);
			} else if (percentage > 0) {
				((NinjaUSA) sContext).getGamesClient().incrementAchievement(
						achievementId, percentage);
			}
		}
	}

	public static void gameServicesShowLeaderboards() {
		if (((NinjaUSA) sContext).isSignedIn() == true) {
			((NinjaUSA) sContext).runOnUiThread(new Runnable() {
				public void run() {
					((NinjaUSA) sContext).startActivityForResult(
							((NinjaUSA) sContext).getGamesClient()
									.getAllLeaderboardsIntent(), 5001);
				}
			});
		} else {
			// When signed out, only sign-in starts; this code does not show the leaderboards
			// afterwards.
			gameServicesSignIn();
		}
	}

	public static void gameServicesShowAchievements() {
		if (((NinjaUSA) sContext).isSignedIn() == true) {
			((NinjaUSA) sContext).runOnUiThread(new Runnable() {
				public void run() {
					((NinjaUSA) sContext).startActivityForResult(
							((NinjaUSA) sContext).getGamesClient()
									.getAchievementsIntent(), 5001);
				}
			});
		} else {
			gameServicesSignIn();
		}
	}

	@Override
	public void onSignInFailed() {

	}

	@Override
	public void onSignInSucceeded() {

	}

	AmazonGamesCallback callback = new AmazonGamesCallback() {
		@Override
		public void onServiceReady(AmazonGamesClient amazonGamesClient) {
			agsClient = amazonGamesClient;
		}

		@Override
		public void onServiceNotReady(AmazonGamesStatus status) {
		}
	};

	public static void gameCircleSubmitScore(final String leaderboardId,
			final int score) {
		// A null agsClient means the score is dropped without a retry.
		if (((NinjaUSA) sContext).agsClient != null) {
			AGResponseHandle<SubmitScoreResponse> handle = ((NinjaUSA) sContext).agsClient
					.getLeaderboardsClient().submitScore(leaderboardId, score);
			handle.setCallback(new AGResponseCallback<SubmitScoreResponse>() {
				@Override
				public void onComplete(SubmitScoreResponse result) {
					result.isError();
				}
			});
		}
	}

	/**
	 * The float percentage goes to GameCircle unchanged, unlike the int split used by
	 * gameServicesUpdateAchievement.
	 */
	public static void gameCircleUpdateAchievement(final String achievementId,
			final float percentage) {
		if (((NinjaUSA) sContext).agsClient != null) {
			AGResponseHandle<UpdateProgressResponse> handle = ((NinjaUSA) sContext).agsClient
					.getAchievementsClient().updateProgress(achievementId, percentage);
			handle.setCallback(new AGResponseCallback<UpdateProgressResponse>() {
				@Override
				public void onComplete(UpdateProgressResponse result) {
					result.isError();
				}
			});
		}
	}

	public static void gameCircleShowLeaderboards() {
		if (((NinjaUSA) sContext).agsClient != null) {
			((NinjaUSA) sContext).agsClient.getLeaderboardsClient()
					.showLeaderboardsOverlay();
		}
	}

	public static void gameCircleShowLeaderboard(String leaderboardId) {
		if (((NinjaUSA) sContext).agsClient != null) {
			((NinjaUSA) sContext).agsClient.getLeaderboardsClient()
					.showLeaderboardsOverlay(leaderboardId);
		}
	}

	public static void gameCircleShowAchievements() {
		if (((NinjaUSA) sContext).agsClient != null) {
			((NinjaUSA) sContext).agsClient.getAchievementsClient()
					.showAchievementsOverlay();
		}
	}

	// IAP
	public static void iapInit() {
		// Runs only on samsung packages that have an observer, and init is posted to the UI
		// thread.
		if (sContext.getPackageName().contains("samsung")) {
			if (((NinjaUSA) sContext).mSamsungIAPObserver != null) {
				((NinjaUSA) sContext).runOnUiThread(new Runnable() {
					public void run() {
						((NinjaUSA) sContext).mSamsungIAPObserver.initIAP();
					}
				});
			}
		}
	}

	public static void iapAddProduct(String productId) {
		// The log tag is the same whichever store is in use.
		Log.v("Amazon-IAP", "iapAddProduct: " + productId);
		((NinjaUSA) sContext).mIAPProductIds.add(productId);
	}

	public static void iapGetProductsData() {
		// Amazon sends the collected set. Samsung asks its observer instead, so the set is not
		// used there.
		if (sContext.getPackageName().contains("amazon")) {
			PurchasingManager
					.initiateItemDataRequest(((NinjaUSA) sContext).mIAPProductIds);
		}
		else if (sContext.getPackageName().contains("samsung")) {
			((NinjaUSA) sContext).mSamsungIAPObserver.getItemData();
		}
	}

	/**
	 * On packages matching neither store, nothing happens.
	 */
	public static void iapPurchaseProduct(String productId) {
		if (sContext.getPackageName().contains("amazon")) {
			PurchasingManager.initiatePurchaseRequest(productId);
		}
		else if (sContext.getPackageName().contains("samsung")) {
			((NinjaUSA) sContext).mSamsungIAPObserver.purchaseProduct(productId);
		}
	}

}
