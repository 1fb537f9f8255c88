package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the ads SDK's rewarded ad: the plain type that AdmobCallback carries.
 */
public class RewardedAd {
}
