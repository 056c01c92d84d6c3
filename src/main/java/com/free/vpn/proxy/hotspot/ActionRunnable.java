/*
 * Runs one action on a stored target object, chosen by the integer type tag given at construction.
 * Each case casts the target to the class that case expects, so a tag paired with the wrong object
 * fails with ClassCastException. Most cases finish at once: they lay out, cancel, dispose, notify,
 * start an animation or show the keyboard. Case 0 and the default case loop on a blocking queue
 * and do not return on their own, so they need a thread of their own. Several cases pass results
 * onward through an Android Handler as Message objects instead of calling listeners directly.
 */
package com.free.vpn.proxy.hotspot;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rd.PageIndicatorView;

import java.lang.ref.ReferenceQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import zendesk.belvedere.FixedWidthImageView;
import zendesk.commonui.AlmostRealProgressBar;

public final class ActionRunnable implements Runnable {

    /**
     * Selects the branch in run(). Values 0 to 15 have their own case, and any other value falls
     * through to the default polling loop.
     */
    public final int type;
    /**
     * The object the chosen case acts on. Its runtime class must match the cast in that case.
     */
    public final Object target;

    public ActionRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        switch (type) {
            // This case returns only when the thread is interrupted. It occupies the calling thread
            // for as long as it runs.
            case 0:
                PreferenceProperty downloader = (PreferenceProperty) this.target;
                // getClass() is called only for its side effect: a null downloader throws
                // NullPointerException here rather than inside the loop.
                downloader.getClass();
                // Blocks on the queue and hands over every cleared reference
                while (true) {
                    try {
                        downloader.onReferenceCleared(
                                (QueuedReference) ((ReferenceQueue) downloader.referenceQueue).remove());
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag that remove() cleared when it threw, so code
                        // further up the thread still sees the interruption.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }

            case 1:
                AlmostRealProgressBar target = (AlmostRealProgressBar) this.target;
                target.e = null;
                // Field e is cleared in every path. When field a is null, no new animation is
                // built.
                if (target.a == null) return;
                // The running set is cancelled before the new sequence is built, so the two never
                // drive the same properties at once.
                target.a.animatorSet.cancel();
                target.a = null;
                ObjectAnimator completeProgressAnimator =
                        target.b(target.getProgress(), 100, 300);
                ObjectAnimator alphaOutAnimator =
                        ObjectAnimator.ofFloat(target, "alpha", 1f, 0f);
                alphaOutAnimator.setDuration(100);
                ObjectAnimator resetProgressAnimator = target.b(100, 0, 0);
                ObjectAnimator alphaInAnimator =
                        ObjectAnimator.ofFloat(target, "alpha", 0f, 1f);
                alphaInAnimator.setDuration(0);
                AnimatorSet completionAnimatorSet =
                        new AnimatorSet();
                // Play order: the first target.b animator, then alpha 1 to 0. After that comes the
                // second target.b animator, then alpha 0 to 1.
                completionAnimatorSet.play(completeProgressAnimator).before(alphaOutAnimator);
                AnimatorSet resetAnimatorSet =
                        new AnimatorSet();
                resetAnimatorSet.play(resetProgressAnimator).before(alphaInAnimator);
                AnimatorSet globalAnimatorSet =
                        new AnimatorSet();
                // AnimatorSet.setDuration applies to the animations the set plays, so 300 ms
                // replaces the per-animator durations given above.
                globalAnimatorSet.setDuration(300);
                globalAnimatorSet.play(completionAnimatorSet).before(resetAnimatorSet);
                target.b = new AnimatorHolder(globalAnimatorSet);
                target.b.animatorSet.start();
                return;

            case 2:
                // Builds a color set from the JSON target, passing an empty second argument, and
                // applies it straight away.
                ContextColors.apply(
                        ContextColors.fromJson(
                                (JSONObject) this.target, ""));
                return;

            case 3:
                ((FixedWidthImageView) this.target).requestLayout();
                return;

            case 4:
                ((CancellableHolder) this.target).cancellable.cancel();
                return;

            case 5:
                EditText t = (EditText) this.target;
                // If the view cannot take focus, the keyboard is never requested.
                if (!t.requestFocus()) {
                    return;
                }
                // "input_method" is the Context.INPUT_METHOD_SERVICE name. getSystemService can
                // return null, which the next check handles.
                InputMethodManager imm =
                        (InputMethodManager) t.getContext().getSystemService("input_method");
                if (imm != null) {
                    // Flag 1 is InputMethodManager.SHOW_IMPLICIT, which is a request the system
                    // may decline.
                    imm.showSoftInput(t, 1);
                }
                return;

            case 6:
                ((DisposableHolder) this.target).disposable.dispose();
                return;

            case 7:
                PageIndicatorView viewPagerIndicator = (PageIndicatorView) this.target;
                // getClass() serves only as a null check on this chain. A null result throws
                // NullPointerException before the indicator hides.
                viewPagerIndicator.manager.a.s().getClass();
                viewPagerIndicator.hideWithAnimation();
                return;

            case 8:
                SettleState settleState = (SettleState) this.target;
                settleState.listener.onSettled(settleState);
                return;

            case 9:
                CompletionTask completionRunnable = (CompletionTask) this.target;
                ((ResultDispatcher) completionRunnable.target).callback.onResult((StringPair) completionRunnable.value);
                return;

            case 10:
                AsyncTaskRunner asyncTask = (AsyncTaskRunner) this.target;
                asyncTask.logger.log("onPostExecuteInner");
                return;

            // The target must be a Drawable that also implements Animatable. For anything else the
            // Drawable cast fails first.
            case 11:
                ((Animatable) (Drawable) this.target).start();
                return;

            case 12:
                ((BottomSheetDialog) this.target).cancel();
                return;

            case 13:
                BatteryHolder rollbackTask = (BatteryHolder) this.target;
                // Both the started and the attached flag must be set. Otherwise nothing is logged
                // or queued.
                if (!rollbackTask.started) return;
                if (!rollbackTask.attached) return;
                CoroutineLauncher.log(
                        "%s access", "lifecycle");
                AccessTracker lifecycleCallback = (AccessTracker) rollbackTask.tracker;
                if (!lifecycleCallback.enabled) return;
                lifecycleCallback.events.offer(new AccessEvent(0L, false));
                return;

            case 14:
                // Both time readings, here and at the end of the case, are discarded and have no
                // effect.
                System.currentTimeMillis();
                MultiValueStore dataBroker = (MultiValueStore) this.target;
                // The snapshot is taken on the calling thread. It is then handed to the renderer's
                // handler as a kind-12 PostedTask together with this runnable, so the work
                // continues on that handler's thread.
                StoreSnapshot dataPersisted = dataBroker.snapshot();
                Handler h = ((Handler)((SvgRenderer)dataBroker.renderer).handler);
                h.post(new PostedTask(12, this, false, dataPersisted));
                System.currentTimeMillis();
                return;

            case 15:
                // Runs only when both flags are set. isResumed is cleared before the length check,
                // so a session too short to report still leaves the resumed state.
                if (((ActivityLifecycleTracker) this.target).isResumed
                        && ((ActivityLifecycleTracker) this.target).isPaused) {
                    ((ActivityLifecycleTracker) this.target).isResumed = false;
                    ActivityLifecycleTracker activityLifecycleTracker = (ActivityLifecycleTracker) this.target;
                    long sessionLength = SystemClock.uptimeMillis() - activityLifecycleTracker.lastResumedAt;
                    // toSeconds truncates: 1999 ms gives 1 s and is reported, while 999 ms gives 0
                    // s and is dropped below.
                    long sessionLengthSeconds = TimeUnit.MILLISECONDS.toSeconds(sessionLength);
                    Style sessionLoggerEventEmitter = (Style) activityLifecycleTracker.listener;
                    // Sessions shorter than one second are not reported
                    if (sessionLengthSeconds < 1) {
                        return;
                    }
                    SessionEvent event =
                            new SessionEvent(
                                    System.currentTimeMillis(), sessionLengthSeconds);
                    event.isComplete = true;
                    ((EventHandler)sessionLoggerEventEmitter.handler).getClass();
                    Message msg = Message.obtain();
                    // Message code 21 carries the finished session event to the handler.
                    msg.what = 21;
                    msg.obj = event;
                    ((EventHandler)sessionLoggerEventEmitter.handler).sendMessage(msg);
                    return;
                } else {
                    return;
                }

            default:
                // Waits on the queue with a growing timeout (capped at 10 s) and posts a message after each wait
                long sleepTime = 100;
                Style dispatcher = (Style) this.target;
                while (true) {
                    // The polled item is discarded and an interrupt is swallowed. The loop
                    // therefore never exits, and message 23 is sent after every wait whether or
                    // not anything arrived.
                    try {
                        ((LinkedBlockingQueue) dispatcher.queue)
                                .poll(sleepTime, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException ignored) {

                    }
                    ((EventHandler)dispatcher.handler).getClass();
                    Message msg = Message.obtain();
                    msg.what = 23;
                    msg.obj = null;
                    ((EventHandler)dispatcher.handler).sendMessage(msg);
                    // The timeouts run 100 ms, then 1000 ms, then 10000 ms for every later wait.
                    sleepTime = Math.min(sleepTime * 10, 10000);
                }
        }
    }
}
