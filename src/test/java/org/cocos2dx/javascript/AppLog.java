package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.stream.Collectors;

import org.robolectric.shadows.ShadowLog;

/** Reads what was written under a tag, once what was posted to the main looper has run. */
final class AppLog {
    static String read(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag(tag).stream().map(entry -> entry.msg).collect(Collectors.joining("\n"));
    }
}
