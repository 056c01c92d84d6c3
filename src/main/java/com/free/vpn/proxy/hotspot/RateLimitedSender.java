/*
 * Wraps a DataTransport Transport to send Crashlytics reports and tracks a level between 0 and 100
 * from how full its bounded queue is. sendReport schedules each report as an urgent event and
 * hands the outcome to a ReportSendCallback. currentLevel is recomputed on each call from the time
 * elapsed. The queue backs a single-thread executor, and its capacity comes from the configured
 * rate.
 */
package com.free.vpn.proxy.hotspot;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.OnDemandCounter;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.settings.Settings;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class RateLimitedSender {

    public final ArrayBlockingQueue queue;
    public final double ratePerSecond;
    public final long intervalMillis;
    public final double burstSize;
    public final ThreadPoolExecutor executor;
    public final OnDemandCounter fallback;
    public long lastChange;
    public final int capacity;
    public final long startedAt;
    public int level;

    public final Transport<CrashlyticsReport> sender;

    public RateLimitedSender(Transport<CrashlyticsReport> sender, Settings c, OnDemandCounter callback) {
        this.sender = sender;
        this.ratePerSecond = c.onDemandUploadRatePerMinute;
        this.burstSize = c.onDemandBackoffBase;
        // The step duration must be positive, since currentLevel divides by intervalMillis.
        this.intervalMillis = c.onDemandBackoffStepDurationSeconds * 1000L;
        this.fallback = callback;
        this.startedAt = SystemClock.elapsedRealtime();
        // The rate is truncated to an int, so 10.5 gives 10 slots; a rate below 1 gives capacity
        // 0, which ArrayBlockingQueue rejects with IllegalArgumentException.
        capacity = (int) this.ratePerSecond;
        queue  = new ArrayBlockingQueue(capacity);
        executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, queue);
        level = 0;
        lastChange = 0; // doesn't yet represent an actual time, initialized in currentLevel()
    }

    // Status representing current level, temporal value.
    public final int currentLevel() {
        // Counts whole intervals since the last level change. With a full queue the level rises by
        // that count, up to 100; otherwise it falls toward 0. For example, with intervalMillis
        // 60000, 150000 ms elapsed, level 3 and a queue that is not full: 2 steps, so the level
        // becomes 1. lastChange moves only when the level changes.
        if (lastChange == 0) {
            lastChange = System.currentTimeMillis();
        }
        int temporalCapacity = (int) ((System.currentTimeMillis() - lastChange) / intervalMillis);
        int temporalLevel = queue.size() == capacity ? Math.min(100, level + temporalCapacity)
                                                    : Math.max(0, level - temporalCapacity);
        if (level != temporalLevel) {
            level = temporalLevel;
            lastChange = System.currentTimeMillis();
        }
        return temporalLevel;
    }

    public final void sendReport(CrashlyticsReportWithSessionId payload, TaskCompletionSource tcs) {
        String message = "Sending report through Google DataTransport: " + payload.getSessionId();
        // Level 3 is Log.DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }

        // True when the send happens within 2000 ms of construction, measured on the
        // elapsed-realtime clock, which keeps counting through deep sleep.
        boolean shortlyAfterStart = SystemClock.elapsedRealtime() - startedAt < 2000;

        CrashlyticsReport report = payload.getReport();
        Event<CrashlyticsReport> event = Event.ofUrgent(report);
        ReportSendCallback callback = new ReportSendCallback(this, tcs, shortlyAfterStart, payload);
        sender.schedule(event, callback);
    }
}
