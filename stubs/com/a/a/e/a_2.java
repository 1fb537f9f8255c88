package com.a.a.e;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.Arrays;

/**
 * Stand-in for the game analytics agent (not served, and the service is not rebuilt): each call
 * writes its event and values to the Android log under TAG, where a run or a test reads what would
 * be sent.
 */
public class a_2 {
    public static final String TAG = "a_2";

    private static void record(String event, Object... values) {
        Log.i(TAG, event + " " + Arrays.toString(values));
    }

    // Test device information: the device's maker and model, and the screen size of the context.
    public static String[] a(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new String[]{Build.MANUFACTURER + " " + Build.MODEL, metrics.widthPixels + "x" + metrics.heightPixels};
    }

    public static void a(Boolean debug) {
        record("debugMode", debug);
    }

    public static void b(Context context) {
        record("start", context.getPackageName());
    }

    public static void a() {
        record("resume");
    }

    public static void b() {
        record("pause");
    }

    public static void a(String key, String value) {
        record("eventObject", key, value);
    }

    public static void b(String id, String mark) {
        record("event", id, mark);
    }

    public static void a(String level) {
        record("startLevel", level);
    }

    public static void b(String level) {
        record("finishLevel", level);
    }

    public static void c(String level) {
        record("failLevel", level);
    }

    public static void a(boolean enabled) {
        record("traceSleepTime", enabled);
    }

    public static void a(String item, String amount, String price) {
        record("buy", item, amount, price);
    }

    public static void b(String item, String amount, String price) {
        record("use", item, amount, price);
    }

    public static void c(String coin, String trigger) {
        record("bonus", coin, trigger);
    }

    public static void a(String item, int num, double price, int trigger) {
        record("bonus", item, num, price, trigger);
    }

    public static void a(double money, double coin, int source) {
        record("pay", money, coin, source);
    }

    public static void a(double money, String item, int number, double price, int source) {
        record("pay", money, item, number, price, source);
    }

    public static void a(double currencyAmount, String currencyType, double virtualAmount, int channel, String orderId) {
        record("exchange", currencyAmount, currencyType, virtualAmount, channel, orderId);
    }

    public static void d(String userId) {
        record("profileSignIn", userId);
    }

    public static void d(String provider, String userId) {
        record("profileSignIn", provider, userId);
    }

    public static void a(int level) {
        record("playerLevel", level);
    }
}
