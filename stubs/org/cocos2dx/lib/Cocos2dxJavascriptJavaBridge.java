package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x engine's bridge to the game's scripts. There is no JavaScript engine
 * here: the script is written to the Android log under TAG, where a run or a test reads what the
 * game's script would receive.
 */
public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "JSBridge";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
