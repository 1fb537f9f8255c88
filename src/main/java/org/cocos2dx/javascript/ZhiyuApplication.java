/*
 * Application subclass that publishes itself in the static application field for code such as
 * RamUtil, calls DebugLog.setEnabled(false) and wraps the default uncaught exception handler.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import androidx.multidex.MultiDexApplication;

import sdk.DebugLog;

public class ZhiyuApplication extends MultiDexApplication {
    public static ZhiyuApplication application = null;

    public void onCreate() {
        super.onCreate();
        application = this;
        DebugLog.setEnabled(false);
        // Log uncaught exceptions, then let the default handler run so the app still crashes
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Log.e("MyLog", "UncaughtException: ", e);
            if (defaultHandler != null) defaultHandler.uncaughtException(thread, e);
        });
    }
}
