/*
 * A Runnable with two behaviors chosen by kind. Kind 0 does nothing and prints as "EmptyRunnable".
 * Any other kind sweeps SchedulerPoolFactory.purgeRegistry: it drops executors that are already
 * shut down and purges the rest.
 */
package com.free.vpn.proxy.hotspot;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class PurgeTask implements Runnable {
	public final int kind;

	public PurgeTask(int kind) {
		this.kind = kind;
	}

	private final void doNothing() {
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				break;
			default:
				// The keys are copied into an ArrayList first, so removing entries from the
				// registry inside the loop does not disturb the iteration.
				Iterable executors = new ArrayList<>(((AbstractMap) SchedulerPoolFactory.purgeRegistry).keySet());

				for (Object element : executors) {
					final ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor) element;
					// A shut-down executor can no longer run tasks, so it is removed and will not
					// be visited by later sweeps.
					if (executor.isShutdown()) {
						SchedulerPoolFactory.purgeRegistry.remove(executor);
					} else {
						// ThreadPoolExecutor.purge removes cancelled Future tasks that are still
						// waiting in the executor's work queue.
						executor.purge();
					}
				}
				break;
		}
	}

	@Override
	public final String toString() {
		switch (this.kind) {
			case 0:
				return "EmptyRunnable";
			default:
				return super.toString();
		}
	}
}
