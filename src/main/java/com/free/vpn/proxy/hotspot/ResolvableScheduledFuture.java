/*
 * A resolvable future that is also a ScheduledFuture. The constructor schedules a ContentHolder of
 * kind 18 that wraps this future, and that completer resolves it through complete or
 * completeExceptionally. Delay and ordering queries go to the scheduled handle. Once this future
 * is done, afterDone cancels the scheduled task.
 */
package com.free.vpn.proxy.hotspot;

import androidx.concurrent.futures.AbstractResolvableFuture;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ResolvableScheduledFuture extends AbstractResolvableFuture implements ScheduledFuture {
    public final ScheduledFuture scheduled;

    public ResolvableScheduledFuture(ScheduledTaskFactory scheduler) {
        scheduled = scheduler.schedule(new ContentHolder(this, 18));
    }

    // The completer's way in (ContentHolder kind 18): set and setException are protected in the base.
    final boolean complete(Object value) {
        return set(value);
    }

    /**
     * Exposes the protected setException in the same way complete exposes set; it returns false if
     * the future was already done.
     */
    final boolean completeExceptionally(Throwable error) {
        return setException(error);
    }

    @Override
    public final void afterDone() {
        // Runs once this future is done in any way, so a scheduled task that is still pending gets
        // cancelled. The task is interrupted only if this future was cancelled with interruption.
        scheduled.cancel(wasInterrupted());
    }

    @Override
    public final int compareTo(Object other) {
        Delayed delayed = (Delayed) other;
        // Ordering against another Delayed is decided by the scheduled handle.
        return scheduled.compareTo(delayed);
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        return scheduled.getDelay(unit);
    }
}
