package sdk;

import android.util.Log;

/**
 * Stand-in for the outside SDK's debug logger: writes to the Android log while enabled.
 */
public class DebugLog {
    private static final DebugLog LOGGER = new DebugLog();
    private static boolean enabled = true;

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public static DebugLog getLogger() {
        return LOGGER;
    }

    public static void log(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public static void print(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }
}
