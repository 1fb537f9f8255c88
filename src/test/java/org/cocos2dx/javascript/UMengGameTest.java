/*
 * Checks that UMengGame's level, item, pay, exchange and sign-in calls reach the agent's log, and
 * that levels and items also reach the analytics log under names such as level_start and item_buy.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.a.a.e.a_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sdk.AnalyticsLogger;

@RunWith(RobolectricTestRunner.class)
public class UMengGameTest {
    /**
     * Each test launches the activity first, so UMengGame has its context before any call.
     */
    @Before
    public void start() {
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    @Test
    public void levelsReachTheAgentAndTheAnalyticsLog() {
        UMengGame.startLevel("3");
        UMengGame.finishLevel("3");
        UMengGame.failLevel("4");
        UMengGame.setPlayerLevel(7);
        String agent = AppLog.read(a_2.TAG);
        // Checked with contains, because launch has already written the agent's start and resume
        // entries under the same tag.
        assertTrue(agent.contains("startLevel [3]\nfinishLevel [3]\nfailLevel [4]\nplayerLevel [7]"));
        assertEquals("level_start level=3\nlevel_finish level=3\nlevel_fail level=4\nplayer_level level=7",
                AppLog.read(AnalyticsLogger.TAG));
    }

    @Test
    public void itemsReachTheAgentAndTheAnalyticsLog() {
        UMengGame.buy("sword", "1", "100");
        UMengGame.use("sword", "1", "100");
        UMengGame.bonus("50", "daily");
        String agent = AppLog.read(a_2.TAG);
        assertTrue(agent.contains("buy [sword, 1, 100]\nuse [sword, 1, 100]\nbonus [50, daily]"));
        String analytics = AppLog.read(AnalyticsLogger.TAG);
        // The regex takes the parameters in any order, since the logger writes them in the
        // Bundle's key order; {3} and {2} fix how many there are.
        assertTrue(analytics.matches("item_buy( (item=sword|amount=1|price=100)){3}\nitem_use( (item=sword|amount=1|price=100)){3}\n"
                + "item_bonus( (coin=50|trigger=daily)){2}"));
    }

    @Test
    public void payExchangeAndSignInReachTheAgent() {
        UMengGame.pay(0.99, 100, 2);
        UMengGame.exchange(0.99, "USD", 100, 1, "order-1");
        UMengGame.onProfileSignIn("google", "player-1");
        // The int arguments for coin and virtual amount are widened to double, so 100 is logged as
        // 100.0.
        assertTrue(AppLog.read(a_2.TAG).contains(
                "pay [0.99, 100.0, 2]\nexchange [0.99, USD, 100.0, 1, order-1]\nprofileSignIn [google, player-1]"));
    }

    @Test
    public void testDeviceInfoHasTwoEntries() {
        String[] info = UMengGame.getTestDeviceInfo();
        // The agent gives the device's maker and model, then the screen size, so at least two
        // entries, none of them null.
        assertTrue(info.length >= 2);
        assertNotNull(info[0]);
        assertNotNull(info[1]);
    }
}
