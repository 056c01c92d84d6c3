/*
 * Runs one of four tasks, chosen by kind, on whatever thread executes it, casting its three Object
 * slots to the types that task needs. Kind 0 reads a file, parses it as JSON and passes it on with
 * a callback. Kind 1 schedules a runnable and stores the returned Disposable in a container. Kind
 * 2 sends a crash report and then sleeps for a backoff delay. Any other kind emits a
 * typing-stopped event and clears a typing flag.
 */
package com.free.vpn.proxy.hotspot;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;

import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {
    // Selects which task run() performs.
    public final int kind;
    /**
     * What each slot holds depends on kind; a slot of the wrong type for the kind fails with
     * ClassCastException inside run().
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public DispatchRunnable(Object arg1, Object arg2, Object arg3, final int kind) {
        this.kind = kind;
        this.firstArg = arg1;
        this.secondArg = arg2;
        this.thirdArg = arg3;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final Object firstArg = this.firstArg;
        final Object thirdArg = this.thirdArg;
        final Object secondArg = this.secondArg;
        switch (kind) {
            case 0: {
                try {
                    // Lines are joined without their line breaks before parsing.
                    final StringBuilder sb = new StringBuilder();
                    final File file = new File((String) secondArg);
                    final BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
                    while (true) {
                        final String line = bufferedReader.readLine();
                        if (line == null) {
                            break;
                        }
                        sb.append(line);
                    }
                    bufferedReader.close();
                    final JSONObject json = new JSONObject(sb.toString().trim());
                    if (!TextUtils.isEmpty((CharSequence) json.toString())) {
                        CoroutineLauncher.handleJson(json, (ResultCallback)thirdArg, (Application)firstArg);
                        return;
                    }
                    throw new FileNotFoundException();
                }
                catch (FileNotFoundException ex) {
                    NavigationUtils.logMessage(ex.getMessage());
                    return;
                }
                catch (IOException ex2) {
                    NavigationUtils.logMessage(ex2.getMessage());
                    return;
                }
                catch (JSONException ex3) {
                    NavigationUtils.logMessage(ex3.getMessage());
                    return;
                }
            }
            case 1: {
                final DisposableContainer container = (DisposableContainer) secondArg;
                final Disposable disposable = ((TaskWorker) firstArg).schedule((Runnable) thirdArg);
                DisposableUtils.set(container, disposable);
                return;
            }
            case 2: {
                final RateLimitedSender rateLimitedSender = (RateLimitedSender)firstArg;
                final CrashlyticsReportWithSessionId reportPayload = (CrashlyticsReportWithSessionId)secondArg;
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource)thirdArg;
                rateLimitedSender.sendReport(reportPayload, taskCompletionSource);
                rateLimitedSender.fallback.resetDroppedOnDemandExceptions();
                // The base delay in ms is 60000 divided by ratePerSecond, scaled by burstSize
                // raised to currentLevel() and capped at one hour. For example, ratePerSecond 10,
                // burstSize 1.2 and level 2 give 6000 * 1.44 = 8640 ms, which is logged as 8.64 s.
                final double n = 60000.0 / rateLimitedSender.ratePerSecond;
                final double min = Math.min(3600000.0, Math.pow(rateLimitedSender.burstSize, rateLimitedSender.currentLevel()) * n);
                final StringBuilder sb2 = new StringBuilder("Delay for: ");
                sb2.append(String.format(Locale.US, "%.2f", min / 1000.0));
                sb2.append(" s for report: ");
                sb2.append(reportPayload.getSessionId());
                final String string = sb2.toString();
                // Level 3 is Log.DEBUG, so the delay message is written only when debug logging is
                // enabled for that tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", string, (Throwable)null);
                }
                try {
                    // Blocks the executing thread for the full delay; an interrupt ends the wait
                    // early and the task simply returns.
                    Thread.sleep((long)min);
                    return;
                }
                catch (InterruptedException ex4) {
                    return;
                }
            }
            default: {
                final ChatEventListener listener = (ChatEventListener) secondArg;
                final TypingSession session = (TypingSession) thirdArg;
                // The event carries params built from the session data, and the tracker's typing
                // flag is cleared only after the listener has been called.
                listener.onEvent(new AnalyticsEvent3("typing_stopped", ComposeHelper.buildParams(session.data)));
                ((TypingTracker) firstArg).typing = false;
            }
        }
    }

    /**
     * Convenience form for kind 0 that puts the path in secondArg, the callback in thirdArg and
     * the application in firstArg, the slots that case 0 reads.
     */
    public DispatchRunnable(String path, ResultCallback callback, Application application) {
        this.kind = 0;
        this.secondArg = path;
        this.thirdArg = callback;
        this.firstArg = application;
    }
}
