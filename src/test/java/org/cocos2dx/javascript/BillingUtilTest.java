/*
 * Drives BillingUtil's script-facing calls against BillingManager and reads the scripts it sends
 * from the JSBridge log. Covers the product list, a failed pay, a pay before the store connection
 * is ready, escaping of a paid product, compensation of a pending purchase once paid, and silence
 * after the activity is destroyed.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import sdk.BillingManager;

@RunWith(RobolectricTestRunner.class)
public class BillingUtilTest {
    private static ActivityController<AppActivity> start() {
        ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class).setup();
        // Reading idles the main looper, which runs the posted step that marks the billing
        // connection ready; the text returned is not used.
        AppLog.read("JSBridge");
        return app;
    }

    @Test
    public void refreshSendsTheTwelveProducts() throws Exception {
        start();
        BillingUtil.jsCallIapRefresh();
        String script = AppLog.read("JSBridge");
        String prefix = "cc.vv.IapInit.nativeIapRefreshCB('";
        assertTrue(script.contains(prefix));
        // Takes the JSON text between the callback's opening "('" and the last "');", so a product
        // id holding a quote cannot end it early.
        JSONArray products = new JSONArray(script.substring(script.indexOf(prefix) + prefix.length(), script.lastIndexOf("');")));
        assertEquals(12, products.length());
        assertEquals("mnp.starterpack", products.getJSONObject(0).getString("productId"));
        assertEquals("mnp.16000coins", products.getJSONObject(11).getString("productId"));
    }

    @Test
    public void payOnTheUnpaidStoreFails() {
        start();
        // No purchase state is set for this product, so BillingManager reports PAY_NOT_PAID and
        // the script gets that code.
        BillingUtil.jsCallPay("mnp.propack");
        assertTrue(AppLog.read("JSBridge").contains("cc.vv.IapInit.nativeIapPayFailCB(" + BillingManager.PAY_NOT_PAID + ");"));
    }

    @Test
    public void payBeforeTheStoreIsReadyFailsWithMinusOne() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // A new connection to the store completes only once the main looper runs.
        BillingUtil.init(activity);
        // The looper has not run since the new init, so the new manager is not ready yet and the
        // script gets -1 instead of a store answer.
        BillingUtil.jsCallPay("mnp.propack");
        assertTrue(AppLog.read("JSBridge").contains("cc.vv.IapInit.nativeIapPayFailCB(-1);"));
    }

    @Test
    public void paidProductReachesTheScriptEscaped() {
        start();
        // The apostrophe must reach the single-quoted script as \' in both the product id and the
        // raw purchase JSON, or the script text would end early.
        BillingManager.setPurchaseState("mnp.it's", BillingManager.PAID);
        BillingUtil.jsCallPay("mnp.it's");
        assertTrue(AppLog.read("JSBridge").contains(
                "cc.vv.IapInit.nativeIapPaySuccessCB('mnp.it\\'s','{\"productId\":\"mnp.it\\'s\",\"orderId\":\""));
    }

    @Test
    public void pendingPurchaseIsCompensatedOncePaid() {
        start();
        BillingManager.setPurchaseState("mnp.superpack", BillingManager.PENDING);
        BillingUtil.jsCallPay("mnp.superpack");
        assertTrue(AppLog.read("JSBridge").contains("cc.vv.IapInit.nativePendingCB('mnp.superpack','{"));
        // Still pending, so this query compensates nothing; the log is read as a whole, so no
        // earlier entry may hold the compensation callback either.
        BillingUtil.queryPurchases();
        assertFalse(AppLog.read("JSBridge").contains("nativeCompensationCB"));
        BillingManager.setPurchaseState("mnp.superpack", BillingManager.PAID);
        // Now paid, the pending purchase is removed from the store and reported to the script as
        // compensation.
        BillingUtil.queryPurchases();
        assertTrue(AppLog.read("JSBridge").contains("cc.vv.IapInit.nativeCompensationCB('mnp.superpack','{"));
    }

    @Test
    public void queryPurchasesAfterDestroyDoesNothing() {
        ActivityController<AppActivity> app = start();
        BillingManager.setPurchaseState("mnp.legendpack", BillingManager.PENDING);
        BillingUtil.jsCallPay("mnp.legendpack");
        BillingManager.setPurchaseState("mnp.legendpack", BillingManager.PAID);
        // The purchase is paid by now, so only the destroy explains why the query below sends
        // nothing.
        app.pause().stop().destroy();
        BillingUtil.queryPurchases();
        assertFalse(AppLog.read("JSBridge").contains("nativeCompensationCB"));
    }
}
