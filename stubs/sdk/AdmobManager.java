package sdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import callback.AdmobCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Stand-in for the outside SDK's ad manager (no ad service is reached or rebuilt here). Init
 * succeeds later on the main looper, as a real SDK's callback arrives; a load gives a stand-in ad
 * when its unit id is set, a show uses a loaded ad once, and the banner is a plain placeholder
 * view at the bottom of the activity.
 */
public class AdmobManager {
    private final Activity mActivity;
    private final AdmobCallback mCallback;
    private DebugLog mLogger;
    private String mBannerId;
    private String mInterstitialId;
    private String mVideoId;
    private InterstitialAd mInterstitial;
    private RewardedAd mRewarded;
    private View mBanner;

    public AdmobManager(Activity activity, AdmobCallback callback) {
        mActivity = activity;
        mCallback = callback;
        new Handler(Looper.getMainLooper()).post(callback::onInitSuccess);
    }

    public void setLogger(DebugLog logger) {
        mLogger = logger;
    }

    public void setBannerId(String id) {
        mBannerId = id;
    }

    public void setInterstitialId(String id) {
        mInterstitialId = id;
    }

    public void setVideoId(String id) {
        mVideoId = id;
    }

    public void loadInterstitial() {
        mInterstitial = mInterstitialId == null ? null : new InterstitialAd();
        mCallback.onInterstitialLoaded(mInterstitial != null);
        if (mInterstitial != null) {
            mCallback.onInterstitialAdLoaded(mInterstitial);
        }
    }

    public void loadRewardedVideo() {
        mRewarded = mVideoId == null ? null : new RewardedAd();
        mCallback.onRewardedLoaded(mRewarded != null);
        if (mRewarded != null) {
            mCallback.onRewardedAdLoaded(mRewarded);
        }
    }

    public void showInterstitial() {
        boolean shown = mInterstitial != null;
        mInterstitial = null;
        mCallback.onInterstitialShown(shown);
    }

    public void showRewardedVideo() {
        boolean shown = mRewarded != null;
        mRewarded = null;
        mCallback.onRewardedVideoShown(shown);
    }

    public void showBanner() {
        mActivity.runOnUiThread(() -> {
            if (mBanner == null && mBannerId != null) {
                mBanner = new View(mActivity);
                mBanner.setBackgroundColor(Color.rgb(0xff, 0xc1, 0x07));
                int height = (int) (50 * mActivity.getResources().getDisplayMetrics().density);
                mActivity.addContentView(mBanner, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
            }
            mCallback.onBannerShown(mBanner != null);
        });
    }

    public void hideBanner() {
        mActivity.runOnUiThread(() -> {
            if (mBanner != null) {
                ((ViewGroup) mBanner.getParent()).removeView(mBanner);
                mBanner = null;
            }
        });
    }
}
