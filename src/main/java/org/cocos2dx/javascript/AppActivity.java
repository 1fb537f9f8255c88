/*
 * Hands this activity to each helper's init in turn on creation, forwards resume and pause to
 * SdkManager and UMengGame, and shuts billing down before the activity's own teardown runs.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashImg.init(this);
        SdkManager.init(this);
        BillingUtil.init(this);
        FirebaseManage.init(this);
        UMengGame.init(this);
    }

    protected void onResume() {
        super.onResume();
        SdkManager.onResume();
        UMengGame.onResume();
    }

    protected void onPause() {
        super.onPause();
        SdkManager.onPause();
        UMengGame.onPause();
    }

    protected void onDestroy() {
        BillingUtil.onDestroy();
        super.onDestroy();
    }
}
