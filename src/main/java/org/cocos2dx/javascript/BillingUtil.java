/*
 * Connects a BillingManager to the game's JavaScript layer through static state. init must run
 * first: it records the activity and builds the manager with a fixed product id list and a
 * listener whose callbacks become JavaScript calls on the Cocos GL thread. Requests from the
 * script arrive through jsCallIapRefresh, jsCallPay and queryPurchases. onDestroy releases the
 * manager; after that only queryPurchases and onDestroy itself check for a null manager.
 */
package org.cocos2dx.javascript;

import android.app.Activity;

import sdk.BillingManager;
import sdk.DebugLog;

import callback.BillingListener;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONArray;

public class BillingUtil {
    private static String TAG = "BillingUtil";
    private static Activity mActivity;
    private static BillingManager mBillingManager;
    /**
     * Holds the first price list the manager reports; later refreshes do not replace it.
     */
    private static JSONArray mProducts;

    public static void init(Activity activity) {
        mActivity = activity;
        List<String> list = new ArrayList<String>();
        list.add("mnp.starterpack");
        list.add("mnp.propack");
        list.add("mnp.masterpack");
        list.add("mnp.2048pack");
        list.add("mnp.superpack");
        list.add("mnp.legendpack");
        list.add("mnp.200coins");
        list.add("mnp.600coins");
        list.add("mnp.1300coins");
        list.add("mnp.3000coins");
        list.add("mnp.10000coins");
        list.add("mnp.16000coins");
        mBillingManager = new BillingManager(mActivity, new BillingListener() {
            public void onQueryResult(boolean isSucc, String productID) {
            }

            public void onConsume(boolean isSucc, String orderId, String consumeOriginal) {
                if (isSucc) {
                    BillingUtil.jsCallConsumeCB(orderId, consumeOriginal);
                }
            }

            public void onPriceRefresh(JSONArray array) {
                // Kept only from the first refresh, while every refresh, first or later, is still
                // forwarded to the script.
                if (BillingUtil.mProducts == null) {
                    BillingUtil.mProducts = array;
                }
                final String json = array.toString();
                // The script call is queued onto the GL thread with runOnGLThread instead of
                // running on this callback's thread, because
                // Cocos2dxJavascriptJavaBridge.evalString is meant to run there.
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    public void run() {
                        DebugLog.log(BillingUtil.TAG, "refreshPriceCallback " + json);
                        Cocos2dxJavascriptJavaBridge.evalString("cc.vv.IapInit.nativeIapRefreshCB('" + escapeJs(json) + "');");
                    }
                });
            }

            public void onPayFailed(int code) {
                BillingUtil.jsCallPayFailedCB(code);
            }

            public void onPaySuccess(String productID, String rawData) {
                BillingUtil.jsCallPaySuccessCB(productID, rawData);
            }

            public void onRestore(String productID, String rawData) {
                BillingUtil.jsCallRestoreCB(productID, rawData);
            }

            public void onPending(String productID, String rawData) {
                BillingUtil.jsCallPendingCB(productID, rawData);
            }

            public void onCompensation(String productID, String rawData) {
                BillingUtil.jsCallCompensationCB(productID, rawData);
            }
        }, list);
    }

    // Escapes a value so it can be placed inside a single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        // A null value is returned unchanged; callers concatenate it, which puts the four letters
        // null inside the quotes.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, or the backslashes added for quotes and line breaks would
        // be doubled again; for example a'b becomes a\'b and a\b becomes a\\b.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    private static void jsCallConsumeCB(String orderId, String consumeOriginal) {
    }

    private static void jsCallCompensationCB(final String productID, final String rawData) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            public void run() {
                DebugLog.log(BillingUtil.TAG, "jsCallCompensationCB = " + productID + ", name = " + rawData);
                // Both values are escaped because they sit inside single quotes in the evaluated
                // script text.
                Cocos2dxJavascriptJavaBridge.evalString("cc.vv.IapInit.nativeCompensationCB('" + escapeJs(productID) + "','" + escapeJs(rawData) + "');");
            }
        });
    }

    private static void jsCallPaySuccessCB(final String productID, final String rawData) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            public void run() {
                DebugLog.log(BillingUtil.TAG, "jsCallPaySuccessCB = " + productID + ", name = " + rawData);
                Cocos2dxJavascriptJavaBridge.evalString("cc.vv.IapInit.nativeIapPaySuccessCB('" + escapeJs(productID) + "','" + escapeJs(rawData) + "');");
            }
        });
    }

    private static void jsCallPendingCB(final String productID, final String rawData) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            public void run() {
                DebugLog.log(BillingUtil.TAG, "jsCallPendingCB = " + productID + ", name = " + rawData);
                Cocos2dxJavascriptJavaBridge.evalString("cc.vv.IapInit.nativePendingCB('" + escapeJs(productID) + "','" + escapeJs(rawData) + "');");
            }
        });
    }

    private static void jsCallRestoreCB(final String productID, final String rawData) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            public void run() {
                DebugLog.log(BillingUtil.TAG, "jsCallRestoreCB = " + productID + ", name = " + rawData);
            }
        });
    }

    public static void jsCallIapRefresh() {
        DebugLog.log(TAG, "BillingUtil: jsCallIapRefresh");
        // Requires init first, because mBillingManager is used here without a null check, unlike
        // in queryPurchases.
        mBillingManager.refresh();
    }

    public static void jsCallPay(String productID) {
        DebugLog.log(TAG, "jsCallPay name=" + productID);
        // When the manager is not ready the purchase is not attempted; the script instead gets
        // nativeIapPayFailCB with code -1, through the same path as real failures.
        if (mBillingManager.isReady()) {
            mBillingManager.pay(productID);
        } else {
            jsCallPayFailedCB(-1);
        }
    }

    private static void jsCallPayFailedCB(final int code) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            public void run() {
                DebugLog.log(BillingUtil.TAG, "jsCallPayFailedCB = " + code);
                // The int code is concatenated without quotes, so the script receives a number,
                // for example nativeIapPayFailCB(-1).
                Cocos2dxJavascriptJavaBridge.evalString("cc.vv.IapInit.nativeIapPayFailCB(" + code + ");");
            }
        });
    }

    public static void queryPurchases() {
        // Does nothing before init or after onDestroy, since both leave mBillingManager null.
        if (mBillingManager != null) {
            DebugLog.log(TAG, "queryPurchases = ");
            mBillingManager.queryPurchases();
        }
    }

    public static void onDestroy() {
        if (mBillingManager != null) {
            mBillingManager.destroy();
            // Cleared so that later queryPurchases and onDestroy calls find no manager; jsCallPay
            // and jsCallIapRefresh would then fail on the null.
            mBillingManager = null;
        }
    }
}
