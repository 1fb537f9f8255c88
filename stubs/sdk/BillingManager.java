package sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import callback.BillingListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the outside SDK's billing manager (no store is reachable and none is rebuilt here).
 * Every product is unpaid: pay fails with PAY_NOT_PAID. Only a test's own call to setPurchaseState
 * makes a product paid or pending. Pending purchases stay in the store until queryPurchases finds
 * them paid.
 */
public class BillingManager {
    /** The code onPayFailed gets when no payment was made. */
    public static final int PAY_NOT_PAID = 1;
    public static final int UNPAID = 0;
    public static final int PAID = 1;
    public static final int PENDING = 2;
    private static final Map<String, Integer> purchaseStates = new HashMap<>();

    private final BillingListener mListener;
    private final List<String> mProductIds;
    private final List<JSONObject> mStore = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mReady;

    public BillingManager(Activity activity, BillingListener listener, List<String> productIds) {
        mListener = listener;
        mProductIds = productIds;
        mHandler.post(() -> mReady = true);
    }

    /** For tests only: what the store answers when productId is paid for. */
    public static void setPurchaseState(String productId, int state) {
        purchaseStates.put(productId, state);
    }

    public boolean isReady() {
        return mReady;
    }

    public void refresh() {
        JSONArray array = new JSONArray();
        try {
            for (String id : mProductIds) {
                array.put(new JSONObject().put("productId", id));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mListener.onPriceRefresh(array);
    }

    public void pay(String productId) {
        int state = purchaseStates.getOrDefault(productId, UNPAID);
        if (state == UNPAID) {
            mListener.onPayFailed(PAY_NOT_PAID);
            return;
        }
        JSONObject purchase = new JSONObject();
        try {
            purchase.put("productId", productId).put("orderId", UUID.randomUUID().toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (state == PENDING) {
            mStore.add(purchase);
            mListener.onPending(productId, purchase.toString());
        } else {
            mListener.onPaySuccess(productId, purchase.toString());
            consume(purchase);
        }
    }

    public void queryPurchases() {
        for (JSONObject purchase : new ArrayList<>(mStore)) {
            String productId = purchase.optString("productId");
            if (purchaseStates.getOrDefault(productId, UNPAID) == PAID) {
                mStore.remove(purchase);
                mListener.onCompensation(productId, purchase.toString());
                consume(purchase);
            }
        }
    }

    private void consume(JSONObject purchase) {
        mListener.onConsume(true, purchase.optString("orderId"), purchase.toString());
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        mReady = false;
    }
}
