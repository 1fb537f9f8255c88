package com.a.a.d;

import android.util.Log;

/**
 * Stand-in for the game analytics agent's logger (not served, and the service is not rebuilt):
 * a(tag, msg) writes to the Android log; a() says whether debug mode is on, which nothing here
 * turns on.
 */
public class a_2 {
    private static boolean debugMode = false;

    public static boolean a() {
        return debugMode;
    }

    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }
}
