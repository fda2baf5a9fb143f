/*
 * Stand-in for Samsung In-App Purchase (com.sec.android.iap), which Maven Central does not serve.
 * The IAP app counts as installed when the package manager has com.sec.android.iap. Its account
 * and purchase screens are started for results 2 and 1 and answered by whoever plays the IAP app.
 * Binding succeeds only when the app is installed; init and item lists answer their listeners on
 * the main looper, with the items that setItemList gave each group.
 */
package com.sec.android.iap.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.sec.android.iap.vo.InBoxVO;
import com.sec.android.iap.vo.ItemVO;
import com.sec.android.iap.vo.PurchaseVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SamsungIapHelper {
	private static final String TAG = "SamsungIapHelper";
	private static final String IAP_PACKAGE_NAME = "com.sec.android.iap";
	private static final int STATE_TERM = 0;
	private static final int STATE_BOUND = 1;
	private static final int STATE_READY = 2;

	public interface OnInitIapListener {
		void onSucceedInitIap();
	}

	public interface OnGetInboxListListener {
		void OnSucceedGetInboxList(ArrayList<InBoxVO> inboxList);
	}

	public interface OnGetItemListListener {
		void onSucceedGetItemList(ArrayList<ItemVO> itemList);
	}

	public interface OnIapBindListener {
		void onBindIapFinished(int result);
	}

	private static final Map<String, List<ItemVO>> sItemGroups = new HashMap<String, List<ItemVO>>();

	private final Context mContext;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private int mState = STATE_TERM;
	private OnInitIapListener mOnInitIapListener;
	private OnGetItemListListener mOnGetItemListListener;

	private SamsungIapHelper(Context context, int mode) {
		mContext = context;
		Log.i(TAG, "getInstance mode " + mode);
	}

	public static SamsungIapHelper getInstance(Context context, int mode) {
		return new SamsungIapHelper(context, mode);
	}

	/** Stand-in call: the items that the IAP app lists for an item group. */
	public static void setItemList(String itemGroupId, ItemVO... items) {
		sItemGroups.put(itemGroupId, Arrays.asList(items));
	}

	public void setOnInitIapListener(OnInitIapListener listener) {
		mOnInitIapListener = listener;
	}

	public void setOnGetItemListListener(OnGetItemListListener listener) {
		mOnGetItemListListener = listener;
	}

	/**
	 * The listener is dropped, so no inbox list is ever delivered, unlike the real helper, which
	 * keeps it.
	 */
	public void setOnGetInboxListListener(OnGetInboxListListener listener) {
	}

	public int getState() {
		return mState;
	}

	public boolean isInstalledIapPackage(Context context) {
		try {
			context.getPackageManager().getPackageInfo(IAP_PACKAGE_NAME, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Only checks that the package is installed; the real helper also checks the installed IAP
	 * app's signature.
	 */
	public boolean isValidIapPackage(Context context) {
		return isInstalledIapPackage(context);
	}

	public void installIapPackage(Activity activity) {
		Log.i(TAG, "installIapPackage");
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("samsungapps://ProductDetail/" + IAP_PACKAGE_NAME)));
	}

	public void startAccountActivity(Activity activity) {
		Log.i(TAG, "startAccountActivity");
		activity.startActivityForResult(new Intent().setComponent(
				new ComponentName(IAP_PACKAGE_NAME, IAP_PACKAGE_NAME + ".activity.AccountActivity")), 2);
	}

	public void startPurchase(Activity activity, int requestCode, String itemGroupId, String itemId) {
		Log.i(TAG, "startPurchase " + itemGroupId + " " + itemId);
		Intent intent = new Intent().setComponent(
				new ComponentName(IAP_PACKAGE_NAME, IAP_PACKAGE_NAME + ".activity.PaymentMethodListActivity"));
		intent.putExtra("ITEM_GROUP_ID", itemGroupId);
		intent.putExtra("ITEM_ID", itemId);
		intent.putExtra("THIRD_PARTY_NAME", activity.getPackageName());
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Nothing is bound: the result depends only on whether the IAP package is installed, where the
	 * real helper binds to the IAP app's service.
	 */
	public void bindIapService(final OnIapBindListener listener) {
		final boolean bound = isInstalledIapPackage(mContext);
		Log.i(TAG, "bindIapService " + (bound ? "bound" : "failed"));
		if (bound) {
			mState = STATE_BOUND;
		}
		mHandler.post(new Runnable() {
			public void run() {
				listener.onBindIapFinished(bound ? 0 : 1);
			}
		});
	}

	public void safeInitIap(Activity activity) {
		Log.i(TAG, "safeInitIap");
		if (mState == STATE_TERM) {
			return;
		}
		mState = STATE_READY;
		mHandler.post(new Runnable() {
			public void run() {
				mOnInitIapListener.onSucceedInitIap();
			}
		});
	}

	public void safeGetItemList(Activity activity, String itemGroupId, int startNum, int endNum,
			String itemType) {
		Log.i(TAG, "safeGetItemList " + itemGroupId + " " + startNum + "-" + endNum + " type " + itemType);
		if (mState != STATE_READY) {
			return;
		}
		List<ItemVO> group = sItemGroups.get(itemGroupId);
		final ArrayList<ItemVO> items = new ArrayList<ItemVO>();
		for (int i = startNum; group != null && i <= Math.min(endNum, group.size()); i++) {
			items.add(group.get(i - 1));
		}
		mHandler.post(new Runnable() {
			public void run() {
				mOnGetItemListListener.onSucceedGetItemList(items);
			}
		});
	}

	/**
	 * Only logs; the real helper checks the purchase with the store's server.
	 */
	public void verifyPurchaseResult(Activity activity, PurchaseVO purchaseVO) {
		Log.i(TAG, "verifyPurchaseResult " + purchaseVO.getItemId());
	}

	public void showIapDialog(final Activity activity, String title, String message,
			final boolean finishActivity, final Runnable onClick) {
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (onClick != null) {
							onClick.run();
						}
						if (finishActivity) {
							activity.finish();
						}
					}
				}).show();
	}

	public void stopRunningTask() {
		Log.i(TAG, "stopRunningTask");
		mState = STATE_TERM;
	}
}
