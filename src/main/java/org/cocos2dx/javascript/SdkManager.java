/*
 * Runs an AdmobManager for interstitial, rewarded and banner ads and reports results to the game's
 * JavaScript on the Cocos GL thread. init stores the activity and calls initAdmob, which builds
 * the manager with a callback, sets its logger and ad unit ids and mutes ad audio. The show, load
 * and banner methods reach the manager only after the callback's onInitSuccess sets isInitSuccess.
 * Before that, show requests report failure and the other methods do nothing.
 */
package org.cocos2dx.javascript;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import sdk.AdmobManager;
import sdk.DebugLog;

import callback.AdmobCallback;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class SdkManager {
    private static String AD_BANNER_UNIT_ID = "YOUR_AD_BANNER_UNIT_ID";
    private static String AD_INTERSTITIAL_ID = "YOUR_AD_INTERSTITIAL_ID";
    private static String AD_VIDEO_ID = "YOUR_AD_VIDEO_ID";
    private static String APP_ID = "YOUR_ADMOB_APP_ID";
    public static String TAG = "SdkManager";
    public static boolean isInitInsert = false;
    /**
     * Set only by onInitSuccess; every show, load and banner method checks it.
     */
    private static boolean isInitSuccess = false;
    public static Activity mActivity = null;
    private static AdmobManager mAdmob = null;

    public static void init(Activity activity) {
        mActivity = activity;
        initAdmob();
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void initAdmob() {
        mAdmob = new AdmobManager(mActivity, new AdmobCallback() {
            public void onBannerShown(boolean isSucc) {
            }

            public void onRewardedLoaded(boolean isLoaded) {
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    public void run() {
                        // Only a successful load reaches the script; a failed load sends nothing.
                        if (isLoaded) {
                            Cocos2dxJavascriptJavaBridge.evalString("cc.vv.PlatformSdk.nativeLoadRewardedCB();");
                        }
                    }
                });
            }

            public void onRewardedAdLoaded(RewardedAd ad) {
            }

            public void onRewardedVideoShown(boolean isWatched) {
                // When a rewarded video or interstitial finishes, the result goes through the same
                // helpers used when a show request is refused.
                SdkManager.showAdmobRewardedVideoCB(isWatched);
            }

            public void onInterstitialShown(boolean isShown) {
                SdkManager.showAdmobInterstitialCB(isShown);
            }

            public void onInterstitialLoaded(boolean isLoaded) {
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    public void run() {
                        if (isLoaded) {
                            Cocos2dxJavascriptJavaBridge.evalString("cc.vv.PlatformSdk.nativeLoadInterstCB();");
                        }
                    }
                });
            }

            public void onInterstitialAdLoaded(InterstitialAd ad) {
            }

            public void onInitSuccess() {
                SdkManager.isInitSuccess = true;
                // Both ad types are requested as soon as initialization succeeds, before any show
                // call.
                SdkManager.mAdmob.loadInterstitial();
                SdkManager.mAdmob.loadRewardedVideo();
            }

            public void onInitFailed() {
            }
        });
        mAdmob.setLogger(DebugLog.getLogger());
        mAdmob.setBannerId(AD_BANNER_UNIT_ID);
        mAdmob.setInterstitialId(AD_INTERSTITIAL_ID);
        mAdmob.setVideoId(AD_VIDEO_ID);
        // Mutes ad audio for the whole app through the Mobile Ads SDK.
        MobileAds.setAppMuted(true);
    }

    public static void showAdmobInterstitial() {
        if (mAdmob == null || !isInitSuccess) {
            // Before initialization the request is answered as not shown; since
            // showAdmobInterstitialCB acts only on true, the script gets no call at all.
            showAdmobInterstitialCB(false);
        } else {
            mAdmob.showInterstitial();
        }
    }

    private static void showAdmobInterstitialCB(boolean isShown) {
        // Only a shown interstitial reaches the script; false is dropped without a log.
        if (isShown) {
            Cocos2dxHelper.runOnGLThread(new Runnable() {
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("cc.vv.PlatformSdk.nativeInterstAdCB();");
                }
            });
        }
    }

    public static void showAdmobRewardedVideo() {
        if (mAdmob == null || !isInitSuccess) {
            // As with interstitials, a refused request ends with a log line and no script call,
            // because the callback forwards only true.
            showAdmobRewardedVideoCB(false);
        } else {
            mAdmob.showRewardedVideo();
        }
    }

    private static void showAdmobRewardedVideoCB(boolean isShown) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            public void run() {
                DebugLog.print(SdkManager.TAG, String.format("showAdmobInterstitialCB = %s", isShown ? "true" : "false"));
                if (isShown) {
                    // Reached only when isShown is true, so the script is always passed true.
                    Cocos2dxJavascriptJavaBridge.evalString("cc.vv.PlatformSdk.nativeShowRewardCB(" + isShown + ");");
                }
            }
        });
    }

    public static void LoadAdmobInterstitial() {
        if (mAdmob != null && isInitSuccess) {
            // Skipped before initialization succeeds; onInitSuccess already issues one load of
            // each type, and these methods request further loads.
            mAdmob.loadInterstitial();
        }
    }

    public static void LoadAdmobRwardVideo() {
        if (mAdmob != null && isInitSuccess) {
            mAdmob.loadRewardedVideo();
        }
    }

    public static void showAdmobBanner() {
        if (mAdmob != null && isInitSuccess) {
            // Like the load methods, banner calls are dropped without notice until initialization
            // succeeds.
            mAdmob.showBanner();
        }
    }

    public static void hideAdmobBanner() {
        if (mAdmob != null && isInitSuccess) {
            mAdmob.hideBanner();
        }
    }
}
