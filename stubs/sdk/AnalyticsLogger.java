package sdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the outside SDK's analytics logger (the analytics service is not rebuilt here): each
 * event is written with its parameters to the Android log under TAG, where a run or a test reads
 * what would be sent.
 */
public class AnalyticsLogger {
    public static final String TAG = "AnalyticsLogger";

    public AnalyticsLogger(Activity activity) {
    }

    public void logEvent(String name) {
        logEventWithParams(name, new Bundle());
    }

    public void logEventWithMark(String name, String mark) {
        logEventWithValue(name, "mark", mark);
    }

    public void logEventWithValue(String name, String param, String value) {
        Bundle params = new Bundle();
        params.putString(param, value);
        logEventWithParams(name, params);
    }

    public void logEventWithParams(String name, Bundle params) {
        StringBuilder event = new StringBuilder(name);
        for (String key : params.keySet()) {
            event.append(' ').append(key).append('=').append(params.get(key));
        }
        Log.i(TAG, event.toString());
    }
}
