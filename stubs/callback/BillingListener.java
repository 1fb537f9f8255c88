package callback;

import org.json.JSONArray;

/**
 * Part of the billing SDK stand-in (see sdk.BillingManager): what BillingManager reports to its
 * caller.
 */
public interface BillingListener {
    void onQueryResult(boolean isSucc, String productID);

    void onConsume(boolean isSucc, String orderId, String consumeOriginal);

    void onPriceRefresh(JSONArray array);

    void onPayFailed(int code);

    void onPaySuccess(String productID, String rawData);

    void onRestore(String productID, String rawData);

    void onPending(String productID, String rawData);

    void onCompensation(String productID, String rawData);
}
