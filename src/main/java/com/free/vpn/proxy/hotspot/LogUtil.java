package com.free.vpn.proxy.hotspot;

import android.util.Log;

/** The media picker's log lines (CaptureIntentBuilder). */
public final class LogUtil {
    private LogUtil() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String message) {
        Log.w("Belvedere", message);
    }
}
