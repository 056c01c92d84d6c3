/*
 * Tracks whether the app's activities are in use by watching pause and resume on the main thread.
 * Each pause marks the tracker paused and posts a fresh delayed check 500 ms out, dropping any
 * earlier one still waiting. A resume clears the paused flag, sets foreground, and cancels the
 * waiting check. The volatile flags can be read from other threads, while pendingCheck and
 * foregroundSince are touched only from these callbacks.
 */
package com.free.vpn.proxy.hotspot;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public final class ActivityLifecycleTracker extends ActivityLifecycleAdapter {
    public ActionRunnable pendingCheck;
    public final Handler handler;
    public volatile boolean isForeground;
    public volatile boolean isPaused;
    public long foregroundSince;
    public final Given callback;

    public ActivityLifecycleTracker(Given given) {
        this.callback = given;
        this.pendingCheck = null;
        // The handler is bound to the main looper, so the delayed check runs on the main thread
        // whatever thread built the tracker.
        this.handler = new Handler(Looper.getMainLooper());
        this.isForeground = true;
        this.isPaused = false;
        // A new tracker counts as foreground from the moment it is built. uptimeMillis does not
        // advance during deep sleep.
        this.foregroundSince = SystemClock.uptimeMillis();
    }

    @Override // com.free.vpn.proxy.hotspot.ActivityLifecycleAdapter, android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        this.isPaused = true;
        ActionRunnable actionRunnable = this.pendingCheck;
        if (actionRunnable != null) {
            // Removing the old runnable first means only the latest pause's check can fire, so
            // quick pause and resume pairs never stack up checks.
            this.handler.removeCallbacks(actionRunnable);
        }
        // The runnable holds this tracker and the kind 15. It fires 500 ms after the most recent
        // pause unless a resume cancels it first.
        ActionRunnable actionRunnable2 = new ActionRunnable(this, 15);
        this.pendingCheck = actionRunnable2;
        this.handler.postDelayed(actionRunnable2, 500L);
    }

    @Override // com.free.vpn.proxy.hotspot.ActivityLifecycleAdapter, android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        boolean wasForeground = this.isForeground;
        this.isForeground = true;
        this.isPaused = false;
        ActionRunnable actionRunnable = this.pendingCheck;
        if (actionRunnable != null) {
            this.handler.removeCallbacks(actionRunnable);
            // Clearing the reference stops a later pause from trying to remove a runnable that is
            // already gone.
            this.pendingCheck = null;
        }
        if (wasForeground) {
            return;
        }
        // The start time is reset only when isForeground was false before this resume. Resuming
        // during one foreground stretch keeps the first start time.
        this.foregroundSince = SystemClock.uptimeMillis();
    }
}
