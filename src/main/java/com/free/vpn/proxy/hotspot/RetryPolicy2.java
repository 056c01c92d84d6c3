/*
 * Client-side backoff state for a remote service, deciding from the last HTTP status whether and
 * when the next request may go out. recordResult updates the failure count and the next allowed
 * time. canRequest checks that time, and computeDelay chooses the wait. All three synchronize on
 * the instance.
 */
package com.free.vpn.proxy.hotspot;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class RetryPolicy2 {
    public static final long dayMillis = TimeUnit.HOURS.toMillis(24);
    public static final long halfHourMillis = TimeUnit.MINUTES.toMillis(30);
    public final Environment2 environment;
    public int failureCount;
    public long nextRetryTime;

    public RetryPolicy2() {
        // Lazily creates the ConverterHub singleton and then the Environment2 singleton that
        // depends on it. The Environment2 field is populated only after the hub exists.
        if (ConverterHub.instance == null) {
            // Reading this field makes sure Environment2 is initialized first
            Pattern pattern = Environment2.pattern;
            ConverterHub.instance = new ConverterHub(22);
        }
        ConverterHub hub = ConverterHub.instance;
        if (Environment2.instance == null) {
            Environment2.instance = new Environment2(hub);
        }
        this.environment = Environment2.instance;
    }

    public synchronized long computeDelay(int statusCode) {
        // Only 429 and the 5xx range count as retryable. Any other failing status waits a full
        // day.
        boolean shouldRetry = statusCode == 429 || (statusCode >= 500 && statusCode < 600);

        if (!shouldRetry) {
            return dayMillis;
        }

        // The base delay is 2 to the power of failureCount, in milliseconds, plus 0 to 999 ms of
        // random jitter. For example, with failureCount 1 the delay is 2 to 1001 ms. With
        // failureCount 25, 2^25 = 33554432 exceeds 1800000, so the cap of 30 minutes applies.
        double exponentialDelay = Math.pow(2, failureCount);
        long jitter = (long) (Math.random() * 1000);
        double delay = exponentialDelay + jitter;
        return (long) Math.min(delay, (double) halfHourMillis);
    }

    public synchronized boolean canRequest() {
        // With no recorded failures a request is always allowed, whatever nextRetryTime still
        // holds from earlier.
        if (failureCount == 0) {
            return true;
        }

        long now = System.currentTimeMillis();
        return now > nextRetryTime;
    }

    public synchronized void resetFailures() {
        failureCount = 0;
    }

    public synchronized void recordResult(int statusCode) {
        // Success codes, 401 and 404 clear the failure count. Every other status, including 3xx
        // and most 4xx, counts as a failure.
        if ((statusCode >= 200 && statusCode < 300) || statusCode == 401 || statusCode == 404) {
            resetFailures();
        } else {
            // The count is incremented before computing the delay, so the first failure already
            // uses 2^1.
            failureCount++;
            long delay = computeDelay(statusCode);
            long now = System.currentTimeMillis();
            nextRetryTime = now + delay;
        }
    }
}
