package org.cocos2dx.lib;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Cocos2d-x engine's helper: there is no GL thread here, so the runnable is queued
 * on the main looper in its place.
 */
public class Cocos2dxHelper {
    private static final Handler GL_THREAD = new Handler(Looper.getMainLooper());

    public static void runOnGLThread(Runnable runnable) {
        GL_THREAD.post(runnable);
    }
}
