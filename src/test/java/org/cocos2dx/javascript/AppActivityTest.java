/*
 * Launches AppActivity under Robolectric and checks what start-up leaves behind: the splash on
 * screen, the activity handed to SdkManager and UMengGame, and the first script and agent entries
 * in the log. Further tests cover hiding the splash, the application's crash handler passing
 * exceptions on, and RamUtil rounding total memory.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * The splash is expected as the first child of the content view, so anything added later, such
     * as a banner, comes after it.
     */
    private static ImageView splash(AppActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (ImageView) content.getChildAt(0);
    }

    @Test
    public void launchShowsTheSplashAndStartsTheParts() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ImageView splash = splash(activity);
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertEquals(R.drawable.splash, shadowOf(splash.getDrawable()).getCreatedFromResId());
        assertSame(activity, SdkManager.mActivity);
        assertSame(activity, UMengGame.mContext);
        assertTrue(AppLog.read("JSBridge").contains("nativeLoadInterstCB"));
        // The agent writes its start event with the package name in brackets, so "start
        // [org.cocos2dx.javascript]" shows it was started with this activity's context.
        assertTrue(AppLog.read(com.a.a.e.a_2.TAG).contains("start [org.cocos2dx.javascript]"));
    }

    @Test
    public void removeLaunchImageHidesTheSplash() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Set to false first, so the check below proves that removeLaunchImage itself set the
        // flag.
        SplashImg.isRemoveSplash = false;
        SplashImg.removeLaunchImage();
        assertTrue(SplashImg.isRemoveSplash);
        // The flag changes at once, but the view is hidden only once the main looper runs what was
        // posted to it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, splash(activity).getVisibility());
        assertNull(splash(activity).getDrawable());
    }

    @Test
    public void uncaughtExceptionsStillReachTheDefaultHandler() {
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> reached = new ArrayList<>();
        try {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> reached.add(e));
            // Calling onCreate again installs the application's handler over the recording one set
            // just above; the crash must still arrive in the list, once, through it.
            ZhiyuApplication.application.onCreate();
            RuntimeException crash = new RuntimeException("crash");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertEquals(List.of(crash), reached);
        } finally {
            // Restored so that later tests in the same process keep the usual handler.
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }

    @Test
    public void totalRamIsRoundedUpToAPowerOfTwo() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = 5_600_000_000L;
        ActivityManager manager = ZhiyuApplication.application.getSystemService(ActivityManager.class);
        shadowOf(manager).setMemoryInfo(info);
        // 5,600,000,000 bytes is a little over 5 GB; the next power of two is 8. Zero memory gives
        // 0.
        assertEquals(8, RamUtil.getTotalRamGB());
        info.totalMem = 0;
        shadowOf(manager).setMemoryInfo(info);
        assertEquals(0, RamUtil.getTotalRamGB());
    }
}
