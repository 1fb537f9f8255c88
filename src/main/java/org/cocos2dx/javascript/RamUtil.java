/*
 * Reads total device memory through ActivityManager, using the application instance that
 * ZhiyuApplication sets.
 */
package org.cocos2dx.javascript;

import android.app.ActivityManager;
import android.content.Context;

public class RamUtil {
    private static final double GB = 1.073741824E9d;

    public static long getTotalRamSize() {
        try {
            ActivityManager activityManager = (ActivityManager) ZhiyuApplication.application.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(info);
            return info.totalMem;
        } catch (Exception e) {
            // Any exception, including the application not being set yet, yields 0.
            return 0;
        }
    }

    // Total RAM in GB, rounded up to the next power of two
    public static int getTotalRamGB() {
        // For 3.6 GB, log2 is about 1.85, which rounds up to 2, giving 4. For 0 bytes the log is
        // negative infinity, which casts to Integer.MIN_VALUE, and pow then returns 0.
        return (int) Math.pow(2.0d, (int) Math.ceil(Math.log(getTotalRamSize() / GB) / Math.log(2.0d)));
    }
}
