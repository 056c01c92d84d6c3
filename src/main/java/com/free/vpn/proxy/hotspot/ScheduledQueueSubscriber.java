/*
 * Base for an RxJava subscriber that passes upstream items to a downstream through a queue,
 * draining on a Scheduler.Worker. The upstream signals only queue items or set the done and error
 * state, and request or cancel adjust demand or stop the flow. Each of these then calls drain,
 * which schedules run on the worker. The inherited counter behind getAndIncrement ensures only one
 * run is scheduled while one is pending. run dispatches to one of three abstract drain loops, and
 * these loops use checkTerminated to decide when to stop.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.internal.fuseable.SimpleQueue;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.FlowableSubscriber;
import io.reactivex.Scheduler;
import io.reactivex.exceptions.MissingBackpressureException;

import java.util.concurrent.atomic.AtomicLong;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class ScheduledQueueSubscriber extends UnofferableQueue implements FlowableSubscriber, Runnable {

	public final Scheduler.Worker worker;
	public final int prefetch;
	public final AtomicLong requested;
	public final int limit;

	public Subscription upstream;
	public SimpleQueue queue;

	public volatile boolean cancelled;
	public volatile boolean done;

	public Throwable error;

	public int sourceMode;

	public long produced;

	public boolean fusionRequested;

	public ScheduledQueueSubscriber(Scheduler.Worker worker, int prefetch) {
		this.worker = worker;
		this.prefetch = prefetch;
		requested = new AtomicLong();
		// limit is three quarters of prefetch, rounded up: a prefetch of 128 gives 128 - 32 = 96,
		// and a prefetch of 10 gives 10 - 2 = 8.
		limit = prefetch - (prefetch >> 2);
	}

	@Override
	public final int requestFusion(int mode) {
		// Only mode bit 2 is granted, so a request without that bit gets 0, meaning no fusion.
		if ((mode & 2) != 0) {
			fusionRequested = true;
			return 2;
		}
		return 0;
	}

	@Override
	public final void onNext(Object item) {
		if (done) {
			return;
		}
		// With sourceMode 2 the item argument is not offered here; onNext only triggers a drain so
		// that run reads the shared queue.
		if (sourceMode == 2) {
			drain();
			return;
		}

		// A rejected offer means upstream sent more than the queue could hold. Upstream is
		// cancelled, and the error is stored as the terminal state that checkTerminated later
		// delivers.
		if (!queue.offer(item)) {
			upstream.cancel();

			error = new MissingBackpressureException("Queue is full?!");
			done = true;
		}
		drain();
	}

	@Override
	public final void onError(Throwable t) {
		// A second terminal signal goes to RxJavaPlugins.onError instead of reaching downstream.
		if (done) {
			RxJavaPlugins.onError(t);
			return;
		}
		error = t;
		done = true;
		drain();
	}

	@Override
	public final void onComplete() {
		// Calls to onComplete after any terminal signal are ignored.
		if (!done) {
			done = true;
			drain();
		}
	}

	@Override
	public final void request(long n) {
		// Only positive amounts pass validate, and BackpressureHelper.add caps the running total
		// at Long.MAX_VALUE.
		if (SubscriptionHelper.validate(n)) {
			BackpressureHelper.add(requested, n);
			drain();
		}
	}

	@Override
	public final void cancel() {
		if (!cancelled) {
			cancelled = true;

			upstream.cancel();
			worker.dispose();

			// The queue is cleared here only when no drain is running, that is, when the counter
			// was 0, and downstream has not fused the queue. Otherwise the running drain sees
			// cancelled and clears it through checkTerminated.
			if (!fusionRequested && getAndIncrement() == 0) {
				queue.clear();
			}
		}
	}

	@Override
	public final void run() {
		// Downstream fusion takes priority over the source mode. After that, sourceMode 1 picks
		// the synchronous drain and every other value picks the asynchronous one.
		if (fusionRequested) {
			drainFused();
		} else
			if (sourceMode == 1) {
				drainSync();
			} else {
				drainAsync();
			}
	}

	/**
	 * Returns true when the drain loop must stop. Cancellation is checked first, and an error is
	 * delivered as soon as done is set, even if items remain queued. Completion is delivered only
	 * once the queue is empty.
	 */
	public final boolean checkTerminated(boolean terminated, boolean empty, Subscriber<?> subscriber) {
		if (cancelled) {
			clear();
			return true;
		}

		if (terminated) {
			Throwable e = error;
			if (e != null) {

				// cancelled is set before downstream is signalled, so a later drain pass stops at
				// the first check and cannot signal again.
				cancelled = true;
				clear();

				subscriber.onError(e);
				worker.dispose();

				return true;
			} else
				if (empty) {
					cancelled = true;

					subscriber.onComplete();
					worker.dispose();

					return true;
				}
		}
		return false;
	}

	public abstract void drainFused();

	public abstract void drainSync();

	public abstract void drainAsync();

	@Override
	public final void clear() {
		queue.clear();
	}

	@Override
	public final boolean isEmpty() {
		return queue.isEmpty();
	}

	public final void drain() {
		// Only the caller that moves the counter from 0 schedules run. The other callers only
		// increment it, which tells the running drain to loop again.
		if (getAndIncrement() != 0) {
			return;
		}

		worker.schedule(this);
	}
}
