/*
 * Checks SdkManager's ad calls through the scripts they send and the views they add. Loads happen
 * during launch and shows report back to the script; calls made before the init callback sends
 * nothing; the banner is added at the bottom of the content view and removed again.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkManagerTest {
    private static AppActivity start() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Reading idles the main looper, so the init callback and the loads it starts have run
        // before a test goes on.
        AppLog.read("JSBridge");
        return activity;
    }

    @Test
    public void interstitialLoadAndShowReachTheScript() {
        start();
        assertTrue(AppLog.read("JSBridge").contains("cc.vv.PlatformSdk.nativeLoadInterstCB();"));
        SdkManager.showAdmobInterstitial();
        assertTrue(AppLog.read("JSBridge").contains("cc.vv.PlatformSdk.nativeInterstAdCB();"));
    }

    @Test
    public void rewardedLoadAndShowReachTheScript() {
        start();
        assertTrue(AppLog.read("JSBridge").contains("cc.vv.PlatformSdk.nativeLoadRewardedCB();"));
        SdkManager.showAdmobRewardedVideo();
        assertTrue(AppLog.read("JSBridge").contains("cc.vv.PlatformSdk.nativeShowRewardCB(true);"));
    }

    @Test
    public void adsBeforeInitHasSucceededSendNothing() throws Exception {
        AppActivity activity = start();
        // As in a new process: the flag is false until the init callback, which runs once the
        // main looper idles.
        Field initSuccess = SdkManager.class.getDeclaredField("isInitSuccess");
        initSuccess.setAccessible(true);
        // A null target is used because the field is static.
        initSuccess.setBoolean(null, false);
        SdkManager.init(activity);
        SdkManager.LoadAdmobInterstitial();
        SdkManager.showAdmobInterstitial();
        SdkManager.LoadAdmobRwardVideo();
        SdkManager.showAdmobRewardedVideo();
        // The looper is idled only here, after all four calls, so each of them ran while the flag
        // was still false.
        String scripts = AppLog.read("JSBridge");
        assertFalse(scripts.contains("nativeInterstAdCB"));
        assertFalse(scripts.contains("nativeShowRewardCB"));
    }

    @Test
    public void bannerAppearsAtTheBottomAndGoes() {
        // The test runs on the main thread, so the banner's runOnUiThread work runs at once and
        // the child count changes without idling.
        ViewGroup content = start().findViewById(android.R.id.content);
        int views = content.getChildCount();
        SdkManager.showAdmobBanner();
        assertEquals(views + 1, content.getChildCount());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getChildAt(views).getLayoutParams();
        assertEquals(Gravity.BOTTOM, params.gravity);
        assertTrue(params.height > 0);
        SdkManager.hideAdmobBanner();
        assertEquals(views, content.getChildCount());
    }
}
