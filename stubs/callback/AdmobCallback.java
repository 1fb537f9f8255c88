package callback;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Part of the ad SDK stand-in (see sdk.AdmobManager): what AdmobManager reports to its caller.
 */
public interface AdmobCallback {
    void onInitSuccess();

    void onInitFailed();

    void onBannerShown(boolean isSucc);

    void onInterstitialLoaded(boolean isLoaded);

    void onInterstitialAdLoaded(InterstitialAd ad);

    void onInterstitialShown(boolean isShown);

    void onRewardedLoaded(boolean isLoaded);

    void onRewardedAdLoaded(RewardedAd ad);

    void onRewardedVideoShown(boolean isWatched);
}
