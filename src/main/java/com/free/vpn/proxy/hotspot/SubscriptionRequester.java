/*
 * Defers a Reactive Streams request: when run, it asks the held Subscription for the stored number
 * of items.
 */
package com.free.vpn.proxy.hotspot;

import org.reactivestreams.Subscription;

public final class SubscriptionRequester implements Runnable {

    public final Subscription subscription;
    public final long amount;

    public SubscriptionRequester(long j, Subscription subscription) {
        this.subscription = subscription;
        this.amount = j;
    }

    @Override
    public final void run() {
        this.subscription.request(this.amount);
    }
}
