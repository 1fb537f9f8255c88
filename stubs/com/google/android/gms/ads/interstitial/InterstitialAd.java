package com.google.android.gms.ads.interstitial;

/**
 * Stand-in for the ads SDK's interstitial ad: the plain type that AdmobCallback carries.
 */
public class InterstitialAd {
}
