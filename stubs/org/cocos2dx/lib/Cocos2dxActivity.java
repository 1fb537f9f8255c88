package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the Cocos2d-x engine's activity (the engine's Java library is not served and is not
 * rebuilt): a plain Activity for AppActivity to extend.
 */
public class Cocos2dxActivity extends Activity {
}
