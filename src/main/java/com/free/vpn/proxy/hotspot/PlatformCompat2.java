/*
 * Static pass-throughs to newer Android APIs: image decoder post-processing, infinite looping of
 * animated images, StrictMode penalty listeners, display-cutout layout and remote media user info.
 * Call sites reach these APIs through this one class.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.media.session.MediaSessionManager;
import android.os.StrictMode;
import android.view.WindowManager;

import java.util.concurrent.ExecutorService;

public abstract class PlatformCompat2 {

    public static void clearPostProcessor(ImageDecoder decoder) {
        // Passing null removes any post-processor set earlier on this decoder.
        decoder.setPostProcessor(null);
    }

    public static void setLoopForever(AnimatedImageDrawable drawable) {
        drawable.setRepeatCount(AnimatedImageDrawable.REPEAT_INFINITE);
    }

    public static void setThreadPenaltyListener(StrictMode.ThreadPolicy.Builder builder, ExecutorService executor, StrictMode.OnThreadViolationListener listener) {
        builder.penaltyListener(executor, listener);
    }

    public static void setVmPenaltyListener(StrictMode.VmPolicy.Builder builder, ExecutorService executor, StrictMode.OnVmViolationListener listener) {
        builder.penaltyListener(executor, listener);
    }

    public static void allowDisplayCutout(WindowManager.LayoutParams layoutParams) {
        // ALWAYS lets the window's content extend into the cutout area on every edge, in every
        // orientation.
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }

    public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(int pid, int uid, String packageName) {
        // The parameter order differs from the constructor's: packageName goes first, then pid and
        // uid.
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
}
