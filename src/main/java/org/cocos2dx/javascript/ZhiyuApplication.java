package org.cocos2dx.javascript;

import android.util.Log;

import androidx.multidex.MultiDexApplication;

import sdk.DebugLog;

public class ZhiyuApplication extends MultiDexApplication {
    public static ZhiyuApplication application = null;

    public void onCreate() {
        super.onCreate();
        // Set first so RamUtil can reach system services through it. It is null before this runs.
        application = this;
        // Debug logging is turned off for the whole process.
        DebugLog.setEnabled(false);
        // Log uncaught exceptions instead of letting the default handler run
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> Log.e("MyLog", "UncaughtException: ", e));
    }
}
