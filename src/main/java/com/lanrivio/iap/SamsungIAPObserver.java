/*
 * Drives Samsung in-app purchasing through SamsungIapHelper and forwards item data and purchase
 * results to an IAPManager. initIAP must run first: it creates the helper, registers this object
 * for init, item list and inbox callbacks, and starts the account activity once the IAP package is
 * installed and valid. That activity's result, routed in through onActivityResult, leads to
 * bindIapService; a successful bind leads to safeInitIap, and a successful init leads to an item
 * list request whose items are reported one by one. mAuthFailed and mResumeLastTimeMS, shared with
 * onResume, let a cancelled login or a failed bind be retried later.
 */
package com.lanrivio.iap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.sec.android.iap.helper.SamsungIapHelper;
import com.sec.android.iap.vo.InBoxVO;
import com.sec.android.iap.vo.ItemVO;
import com.sec.android.iap.vo.PurchaseVO;

import java.util.ArrayList;
import java.util.ListIterator;

public class SamsungIAPObserver implements SamsungIapHelper.OnInitIapListener, SamsungIapHelper.OnGetInboxListListener,
        SamsungIapHelper.OnGetItemListListener{
    private static final String TAG = "Samsung-IAP";

    /**
     * Null until initIAP runs. getItemData, purchaseProduct and bindIapService use it without a
     * check, so they need initIAP first.
     */
    private SamsungIapHelper mSamsungIapHelper = null;

    private boolean mTestMode = false;
    private String mItemGroupId;
    private boolean mAuthFailed = false;
    /**
     * Set when IAP starts and on each retry; onResume measures its 3 minute wait from this value.
     */
    private long mResumeLastTimeMS = 0;

    /**
     * Both lists only grow: results are appended and nothing in this class clears them, so
     * repeated callbacks add the same items again.
     */
    private ArrayList<ItemVO> mItemVOList = new ArrayList<ItemVO>();
    private ArrayList<InBoxVO> mInboxVOList= new ArrayList<InBoxVO>();

    private final IAPManager mIAPManager;
    /**
     * Must be an Activity in practice, since every helper call casts it and any other Context
     * throws a ClassCastException.
     */
    private final Context mActivity;

    public SamsungIAPObserver(Context activity, IAPManager manager, String itemGroupId, boolean testMode) {
        mActivity = activity;
        mIAPManager = manager;
        mItemGroupId = itemGroupId;
        mTestMode = testMode;
    }

    public void initIAP() {
        // Starting the clock here means a retry in onResume cannot happen until 3 minutes after
        // initialisation.
        mResumeLastTimeMS = System.currentTimeMillis();
        // IAP mode: 1 in test mode, 0 otherwise
        if (mTestMode) {
            mSamsungIapHelper = SamsungIapHelper.getInstance(mActivity, 1);
        } else {
            mSamsungIapHelper = SamsungIapHelper.getInstance(mActivity, 0);
        }

        mSamsungIapHelper.setOnInitIapListener(this);
        mSamsungIapHelper.setOnGetItemListListener(this);
        mSamsungIapHelper.setOnGetInboxListListener(this);

        if(mSamsungIapHelper.isInstalledIapPackage(mActivity)){
            if(mSamsungIapHelper.isValidIapPackage(mActivity)){
                    mSamsungIapHelper.startAccountActivity((Activity) mActivity);
            }else{
                mSamsungIapHelper.showIapDialog((Activity) mActivity, "In-App Purchase", "IAP Application installed in your device is not valid!", true, null);
            }
        }else{
            // Without the package, installation is offered instead and the account activity is not
            // started, so the bind and init chain does not begin from this call.
            mSamsungIapHelper.installIapPackage((Activity) mActivity);
        }
    }

    public void releaseIAP() {
        if(mSamsungIapHelper != null){
            mSamsungIapHelper.stopRunningTask();
        }
    }

    public void getItemData() {
        mSamsungIapHelper.safeGetItemList((Activity) mActivity,
                mItemGroupId, 1, 99,
                "10");
    }

    public void purchaseProduct(String sku) {
        mSamsungIapHelper.startPurchase((Activity) mActivity, 1, mItemGroupId, sku);
    }

    public void onResume() {
        if (mSamsungIapHelper != null) {
            // Example: IAP is initialised at 0 ms and the login is cancelled. A resume at 100000
            // ms does nothing. A resume at 200000 ms clears the flag, resets the clock and
            // restarts the account activity.
            if ((mSamsungIapHelper.getState() == 0) 
            		&& (mAuthFailed == true) && (System.currentTimeMillis()-mResumeLastTimeMS > 180000)) {
                // After a failed authentication, restart the account activity at most once every 3 minutes.
                mAuthFailed = false;
                mResumeLastTimeMS = System.currentTimeMillis();
                mSamsungIapHelper.startAccountActivity ((Activity) mActivity);
            }
        }
    }

    @Override
    public void onSucceedInitIap(){
        getItemData();
    }

    @Override
    public void OnSucceedGetInboxList(ArrayList<InBoxVO> _inboxList) {
        Log.i(TAG, "getInboxList has finished successfully");
        mInboxVOList.addAll(_inboxList);
    }

    @Override
    public void onSucceedGetItemList(ArrayList<ItemVO> _itemList) {
        Log.i(TAG, "getItemList has finished successfully");

        mItemVOList.addAll(_itemList);
        
        // Each item is reported with its item id as the sku and its formatted price string as the
        // price.
        ListIterator<ItemVO> iterator = _itemList.listIterator();
        while (iterator.hasNext()) {
        	ItemVO item = iterator.next();
        	mIAPManager.OnGetProductData(item.getItemId(), item.getItemPriceString());
        }
    }
    
    public void bindIapService() {
        mSamsungIapHelper.bindIapService(new SamsungIapHelper.OnIapBindListener() {
            @Override
            public void onBindIapFinished(int result) {
                // result == 0 : bind success
                // result != 0 : bind fail
                if (result == 0) {
                    // Bind success
                    mSamsungIapHelper.safeInitIap((Activity) mActivity);
                } else {
                    // Bind fail
                    mAuthFailed = true;
                    // Marking the failure lets onResume restart the account activity later, and
                    // that path leads back here.
                    mSamsungIapHelper.showIapDialog((Activity) mActivity, "In-App Purchase", "In-app Purchase Service Bind failed.", true, null);
                }
            }
        });
    }

    public void onActivityResult(final int _requestCode, final int _resultCode, final Intent _intent) {

        switch (_requestCode) {
            case 1: // purchase activity
                // A null intent reports nothing to the IAP manager.
                if (_intent != null) {
                    Bundle extras = _intent.getExtras();
                    // Starts non-zero so that a result without extras is never taken as a success.
                    int statusCode = 1;
                    if (extras != null) {
                        String thirdPartyName = extras.getString("THIRD_PARTY_NAME");
                        statusCode = extras.getInt("STATUS_CODE");
                        String errorString = extras.getString("ERROR_STRING");
                        String itemId = extras.getString("ITEM_ID");
                        Log.i(TAG, "3rdParty Name : " + thirdPartyName + "\nItemId        : " + itemId + "\nStatusCode    : " + statusCode + "\nerrorString   : " + errorString);
                    } else {
                        mIAPManager.OnPurchaseFailed();
                    }
                    // Only RESULT_OK and RESULT_CANCELED are reported here; any other result code
                    // sends nothing.
                    if (Activity.RESULT_OK == _resultCode)
                    {
                        // Success or failure is decided by the status code of the bundle.
                        if (statusCode == 0) {
                            // Reached only with status 0, which requires the extras to have been
                            // present.
                            final PurchaseVO purchaseVo = new PurchaseVO(extras.getString("RESULT_OBJECT"));

                            mSamsungIapHelper.verifyPurchaseResult((Activity) mActivity, purchaseVo);
                            // Success is reported after verifyPurchaseResult returns, using the
                            // item id read from the result object.
                            mIAPManager.OnPurchaseSuccess(purchaseVo.getItemId());
                        } else {
                            mIAPManager.OnPurchaseFailed();
                        }
                    } else if (Activity.RESULT_CANCELED == _resultCode) { //  purchase failure.
                        mIAPManager.OnPurchaseFailed();
                    }
                }
                break;
            case 2: // account activity
                if (_resultCode == Activity.RESULT_OK) {
                    bindIapService();
                } else if (_resultCode == Activity.RESULT_CANCELED) {
                    // A declined login is remembered so that onResume can offer the account
                    // activity again.
                    mAuthFailed = true;
                }
                break;
            default:
                break;
        }
    }
}
