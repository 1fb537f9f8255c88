/*
 * Launches AppActivity and checks FirebaseManage: the cached preference follows the remote config
 * value, and each custom event call reaches the analytics log in the expected form.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sdk.AnalyticsLogger;

@RunWith(RobolectricTestRunner.class)
public class FirebaseManageTest {
    @Test
    public void cachedFlagFollowsTheRemoteValue() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ZhiyuApplication.application);
        // Stored as true so that a false afterwards can only come from the remote value, which the
        // remote config class in this build gives as false.
        preferences.edit().putBoolean("is_user_russian", true).commit();
        Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(preferences.getBoolean("is_user_russian", true));
    }

    @Test
    public void jsonEventKeepsNumbersAndDropsEmptyKeysOrTheWholeEvent() {
        Robolectric.buildActivity(AppActivity.class).setup();
        FirebaseManage.logEventCustomJson("score", "{\"level\":3,\"\":1}");
        FirebaseManage.logEventCustomJson("rank", "{\"level\":3,\"name\":\"gold\"}");
        // Only "score level=3" is logged: the empty key is dropped and the number kept, while the
        // rank event, which carries the text value "gold", is not logged at all.
        assertEquals("score level=3", AppLog.read(AnalyticsLogger.TAG));
    }

    @Test
    public void customEventsReachTheAnalyticsLog() {
        Robolectric.buildActivity(AppActivity.class).setup();
        FirebaseManage.logEventCustom("open");
        FirebaseManage.logEventCustom("shop", "coins");
        FirebaseManage.logEventCustom("win", "stars", "3");
        // One argument logs the bare name, two add the value under "mark", and three use the
        // second argument as the parameter name.
        assertEquals("open\nshop mark=coins\nwin stars=3", AppLog.read(AnalyticsLogger.TAG));
    }
}
