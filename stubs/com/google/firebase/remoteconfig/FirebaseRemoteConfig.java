package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import config.RequestConfig;

/**
 * Stand-in for Firebase's remote config (not served here, and there is no remote config server).
 * h() fetches and activates: the fetch completes with no remote values, so no value is activated
 * and getBoolean gives false, Firebase's answer for a key with no value.
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private RequestConfig mSettings;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public void r(RequestConfig settings) {
        mSettings = settings;
    }

    public Task<Boolean> h() {
        TaskCompletionSource<Boolean> fetch = new TaskCompletionSource<>();
        fetch.setResult(Boolean.FALSE);
        return fetch.getTask();
    }

    public boolean getBoolean(String key) {
        return false;
    }
}
