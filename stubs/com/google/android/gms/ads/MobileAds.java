package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's MobileAds (the ads SDK is not served here): keeps the muted flag.
 */
public class MobileAds {
    private static boolean appMuted;

    public static void setAppMuted(boolean muted) {
        appMuted = muted;
    }
}
