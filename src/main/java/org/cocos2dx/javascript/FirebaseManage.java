/*
 * Keeps a boolean flag under KEY_IS_RUSSIAN, read from the default SharedPreferences at start and
 * refreshed from Firebase Remote Config, and sends analytics events through an AnalyticsLogger.
 * init must run first: it stores the activity, creates the logger, clears isDebug, loads the
 * stored flag and starts the remote config request, whose completion calls saveLocalData. The
 * event methods skip the logger while isDebug is true. The level and item helpers call
 * logEventCustom or logEventStrings with fixed event and parameter names.
 */
package org.cocos2dx.javascript;

import config.RequestConfig;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import sdk.AnalyticsLogger;
import sdk.DebugLog;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseManage {
    private static String KEY_IS_RUSSIAN = "is_user_russian";
    private static final String TAG = "FirebaseManage";
    private static Activity mActivity;
    private static AnalyticsLogger mFireBase;
    /**
     * Stays false until either the stored preference or the remote value says otherwise.
     */
    private static boolean mIsRussian = false;
    private static SharedPreferences mPreferences;
    private static boolean isDebug = false;

    private static void initLocalData() {
        mPreferences = PreferenceManager.getDefaultSharedPreferences(mActivity);
        // When the key was never stored, the in-memory default of false is kept.
        if (mPreferences.contains(KEY_IS_RUSSIAN)) {
            mIsRussian = mPreferences.getBoolean(KEY_IS_RUSSIAN, false);
            DebugLog.log(TAG, "local data isRussian: " + (mIsRussian ? "true" : "false"));
        }
        initRemoteConfig();
    }

    public static void saveLocalData() {
        try {
            boolean isRussian = FirebaseRemoteConfig.getInstance().getBoolean(KEY_IS_RUSSIAN);
            DebugLog.log(TAG, "FirebaseRemoteConfig isRussian: " + (isRussian ? "true" : "false"));
            // Writes only when the remote value differs from the in-memory one; commit writes
            // synchronously on the calling thread.
            if (mIsRussian != isRussian) {
                mIsRussian = isRussian;
                // mPreferences is null when init has not run, and the new value is then kept only
                // in memory.
                if (mPreferences != null) {
                    SharedPreferences.Editor editor = mPreferences.edit();
                    editor.putBoolean(KEY_IS_RUSSIAN, mIsRussian);
                    editor.commit();
                }
            }
            DebugLog.log(TAG, "Remote data isUserRussian: " + (mIsRussian ? "true" : "false"));
        } catch (Exception unused) {
        }
    }

    public static void init(Activity activity) {
        Log.d(TAG, "create");
        mActivity = activity;
        mFireBase = new AnalyticsLogger(mActivity);
        isDebug = false;
        initLocalData();
    }

    public static void initRemoteConfig() {
        try {
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            remoteConfig.r(new RequestConfig.Builder().build());
            // The listener is tied to mActivity, and saveLocalData runs whether or not the task
            // succeeded, so the flag is compared against whatever value remote config then
            // returns.
            remoteConfig.h().addOnCompleteListener(mActivity, new OnCompleteListener() {
                public void onComplete(Task t) {
                    DebugLog.log(FirebaseManage.TAG, "initRemoteConfig onComplete " + (t.isSuccessful() ? "true" : "false"));
                    FirebaseManage.saveLocalData();
                }
            });
        } catch (IllegalStateException e) {
            DebugLog.log(TAG, "initRemoteConfig IllegalStateException " + e.getMessage());
            // The request is not made, but saveLocalData still runs, so the stored flag is
            // compared against whatever value remote config returns now.
            saveLocalData();
        }
    }

    public static void logEventCustom(String name) {
        Log.d(TAG, "logEventCustom id=" + name);
        if (!isDebug) {
            // mFireBase is set only by init, so these methods need init to have run.
            mFireBase.logEvent(name);
        }
    }

    public static void logEventCustomJson(String name, String jsonStr) {
        DebugLog.log(TAG, "logEventCustomJson id=" + name + ", jsonStr=" + jsonStr);
        if (!isDebug) {
            try {
                Bundle params = new Bundle();
                // Each non-empty key must hold a value that JSONObject.getInt can read as an int;
                // a value it cannot read throws JSONException, which drops the whole event. For
                // example {"coins":5,"stage":2} logs two int params, while {} logs nothing because
                // of the size check below.
                JSONObject jsonObject = new JSONObject(jsonStr);
                for (Iterator<String> keys = jsonObject.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    if (key != null && !key.isEmpty()) {
                        params.putInt(key, jsonObject.getInt(key));
                    }
                }
                if (params.size() > 0) {
                    mFireBase.logEventWithParams(name, params);
                    DebugLog.log(TAG, "params.toString() =" + params.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void logEventCustom(String name, String param) {
        Log.d(TAG, "logEventCustom id=" + name + ",mark=" + param);
        if (!isDebug) {
            mFireBase.logEventWithMark(name, param);
        }
    }

    public static void logEventCustom(String name, String param, String value) {
        DebugLog.log(TAG, "logEventCustom id=" + name + ", param=" + param + ", value=" + value);
        if (!isDebug) {
            mFireBase.logEventWithValue(name, param, value);
        }
    }

    // Events with several string parameters, behind the same isDebug gate.
    private static void logEventStrings(String name, String... keysAndValues) {
        DebugLog.log(TAG, "logEventStrings id=" + name);
        if (!isDebug) {
            Bundle params = new Bundle();
            // keysAndValues is read in pairs, key then value, so it needs an even length; an odd
            // length throws ArrayIndexOutOfBoundsException on the last key. For example
            // buy("gem","3","99") builds item=gem, amount=3, price=99.
            for (int i = 0; i < keysAndValues.length; i += 2) {
                params.putString(keysAndValues[i], keysAndValues[i + 1]);
            }
            mFireBase.logEventWithParams(name, params);
        }
    }

    public static void startLevel(String level) {
        logEventCustom("level_start", "level", level);
    }

    public static void finishLevel(String level) {
        logEventCustom("level_finish", "level", level);
    }

    public static void failLevel(String level) {
        logEventCustom("level_fail", "level", level);
    }

    public static void buy(String item, String amount, String price) {
        logEventStrings("item_buy", "item", item, "amount", amount, "price", price);
    }

    public static void use(String item, String amount, String price) {
        logEventStrings("item_use", "item", item, "amount", amount, "price", price);
    }

    public static void bonus(String coin, String trigger) {
        logEventStrings("item_bonus", "coin", coin, "trigger", trigger);
    }

    public static void setPlayerLevel(int level) {
        // The int level is sent as its decimal string, the same parameter shape that startLevel
        // uses.
        logEventCustom("player_level", "level", String.valueOf(level));
    }
}
