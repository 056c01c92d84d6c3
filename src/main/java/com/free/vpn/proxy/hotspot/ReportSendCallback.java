package com.free.vpn.proxy.hotspot;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;

/**
 * RateLimitedSender.sendReport's answer from the transport: a failed schedule fails the report's
 * task, a scheduled report completes it with the report.
 */
public final class ReportSendCallback implements TransportScheduleCallback {
    public final RateLimitedSender sender;
    public final TaskCompletionSource tcs;
    public final boolean shortlyAfterStart;
    public final CrashlyticsReportWithSessionId payload;

    public ReportSendCallback(RateLimitedSender sender, TaskCompletionSource tcs, boolean shortlyAfterStart,
            CrashlyticsReportWithSessionId payload) {
        this.sender = sender;
        this.tcs = tcs;
        this.shortlyAfterStart = shortlyAfterStart;
        this.payload = payload;
    }

    @Override
    public void onSchedule(Exception error) {
        if (error != null) {
            tcs.trySetException(error);
        } else {
            tcs.trySetResult(payload);
        }
    }
}
