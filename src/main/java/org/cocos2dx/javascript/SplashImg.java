/*
 * Covers the activity with a splash image when init runs and hides it on request; init must come
 * first because both other methods use the stored activity.
 */
package org.cocos2dx.javascript;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

public class SplashImg {
    public static boolean isRemoveSplash = false;
    private static AppActivity mActivity = null;
    private static ImageView mWelcome = null;

    public static void createLaunchImage() {
        mWelcome = new ImageView(mActivity);
        mWelcome.setImageResource(R.drawable.splash);
        mWelcome.setScaleType(ImageView.ScaleType.FIT_XY);
        mWelcome.setContentDescription("this is a splash img");
        // WindowManager.LayoutParams built from a type and flags has match-parent width and
        // height, so with FIT_XY the drawable is stretched over the whole content area, ignoring
        // its aspect ratio.
        mActivity.addContentView(mWelcome, new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_FULLSCREEN));
    }

    public static void init(AppActivity activity) {
        mActivity = activity;
        createLaunchImage();
    }

    public static void removeLaunchImage() {
        isRemoveSplash = true;
        // View changes must happen on the UI thread, so the work is posted there; isRemoveSplash
        // is already true before the image is actually hidden.
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                if (SplashImg.mWelcome != null) {
                    // GONE, so the image stops taking layout space. Clearing the drawable
                    // releases its image.
                    SplashImg.mWelcome.setVisibility(View.GONE);
                    SplashImg.mWelcome.setImageDrawable(null);
                }
            }
        });
    }
}
