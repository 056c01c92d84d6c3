/*
 * Provides static one-line wrappers around Android and Java APIs, covering job scheduling, ICU
 * time zones and date formats, HTML parsing, spliterators and collectors. It also has a shutdown
 * helper that stops an executor and blocks the caller until the executor terminates.
 */
package com.free.vpn.proxy.hotspot;

import android.app.job.JobInfo;
import android.icu.text.DateFormat;
import android.icu.text.DisplayContext;
import android.icu.util.TimeZone;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import com.google.android.gms.internal.common.zzag;
import java.util.Collection;
import java.util.Comparator;
import java.util.PriorityQueue;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collector;

public abstract class PlatformHelpers {
    /**
     * n is passed as the trigger flags for changes under uri.
     */
    public static JobInfo.TriggerContentUri newTriggerContentUri(final Uri uri, final int n) {
        return new JobInfo.TriggerContentUri(uri, n);
    }

    public static TimeZone utcTimeZone() {
        // Returns the ICU TimeZone, not java.util.TimeZone.
        return TimeZone.getTimeZone("UTC");
    }

    public static Spanned fromHtml(final String s) {
        // Flag 0 is Html.FROM_HTML_MODE_LEGACY.
        return Html.fromHtml(s, 0);
    }

    public static PriorityQueue newPriorityQueue(final Comparator comparator) {
        return new PriorityQueue((Comparator<? super Object>)comparator);
    }

    public static Spliterator spliteratorForCommon(final zzag collection) {
        // Characteristics 1296 combine ORDERED (16), NONNULL (256) and IMMUTABLE (1024);
        // Spliterators adds SIZED and SUBSIZED from the collection's size.
        return Spliterators.spliterator(collection, 1296);
    }

    public static Spliterator spliteratorForAuth(final Collection collection) {
        return Spliterators.spliterator(collection, 1296);
    }

    public static Spliterator spliteratorForBilling(final Collection collection) {
        return Spliterators.spliterator(collection, 1296);
    }

    public static void setPeriodicJob(final JobInfo.Builder builder, final long n, final long n2) {
        // n is the repeat interval and n2 the flex window, both in milliseconds.
        builder.setPeriodic(n, n2);
    }

    public static void setStandaloneCapitalization(final DateFormat dateFormat) {
        dateFormat.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE);
    }

    public static void newBillingCollector(final Supplier supplier, final BiConsumer accumulator, final BinaryOperator combiner, final Function finisher, final Collector.Characteristics[] array) {
        Collector.of(supplier, accumulator, combiner, finisher, array);
    }

    public static void newBillingCollectorAlt(final Supplier supplier, final BiConsumer accumulator, final BinaryOperator combiner, final Function finisher, final Collector.Characteristics[] array) {
        Collector.of(supplier, accumulator, combiner, finisher, array);
    }

    // Shuts the executor down and waits for it, never the common pool on newer platforms.
    public static void shutdownAndAwait(final ExecutorService executor) {
        // On API levels above 23 the common ForkJoinPool is left running and the call returns at
        // once.
        if (Build.VERSION.SDK_INT > 23) {
            if (executor == ForkJoinPool.commonPool()) {
                return;
            }
        }
        boolean terminated = executor.isTerminated();
        if (terminated) {
            return;
        }
        executor.shutdown();
        boolean interrupted = false;
        // Waits in one-day slices until termination. The first interrupt escalates to shutdownNow,
        // and later interrupts are swallowed while the wait continues.
        while (!terminated) {
            try {
                terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
            }
            catch (InterruptedException ex) {
                if (!interrupted) {
                    executor.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            // The interrupt status consumed while waiting is restored so that callers still see
            // it.
            Thread.currentThread().interrupt();
        }
    }
}
