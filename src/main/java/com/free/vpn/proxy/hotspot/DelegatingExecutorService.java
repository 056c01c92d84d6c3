/*
 * Wraps a ThreadPoolExecutor behind the ExecutorService interface. Submission, bulk invocation,
 * shutdown and state queries are forwarded to the delegate unchanged, so queueing, thread reuse
 * and rejection all follow that pool's own settings. The behavior it adds is AutoCloseable:
 * close() hands the wrapper to ExecutorUtils.closeExecutor, which lets the service be used in
 * try-with-resources. The delegate is public and final, so callers can reach the pool directly,
 * for example to read its size or change it.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutorService implements ExecutorService, AutoCloseable {
	public volatile static int threadCount = 0;
	/**
	 * Ten seconds converted to milliseconds, which is 10000.
	 */
	public static final long KEEP_ALIVE_MS = TimeUnit.SECONDS.toMillis(10);

	/**
	 * Every ExecutorService call below goes to this pool. The reference never changes after
	 * construction.
	 */
	public final ThreadPoolExecutor delegate;

	public DelegatingExecutorService(ThreadPoolExecutor delegate) {
		this.delegate = delegate;
	}

	@Override
	public final void shutdown() {
		delegate.shutdown();
	}

	@Override
	public final List<Runnable> shutdownNow() {
		return delegate.shutdownNow();
	}

	@Override
	public final boolean isShutdown() {
		return delegate.isShutdown();
	}

	@Override
	public final boolean isTerminated() {
		return delegate.isTerminated();
	}

	/**
	 * Returns the pool's own answer: true if it terminated within the given time, false if the
	 * wait ran out first.
	 */
	@Override
	public final boolean awaitTermination(long l, TimeUnit timeUnit) throws InterruptedException {
		return delegate.awaitTermination(l, timeUnit);
	}

	@Override
	public final <T> Future<T> submit(Callable<T> callable) {
		return delegate.submit(callable);
	}

	@Override
	public final <T> Future<T> submit(Runnable runnable, T t) {
		return delegate.submit(runnable, t);
	}

	@Override
	public final Future<?> submit(Runnable runnable) {
		return delegate.submit(runnable);
	}

	@Override
	public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection) throws InterruptedException {
		return delegate.invokeAll(collection);
	}

	@Override
	public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection, long l, TimeUnit timeUnit) throws InterruptedException {
		return delegate.invokeAll(collection, l, timeUnit);
	}

	@Override
	public final <T> T invokeAny(Collection<? extends Callable<T>> collection) throws InterruptedException, ExecutionException {
		return delegate.invokeAny(collection);
	}

	@Override
	public final <T> T invokeAny(Collection<? extends Callable<T>> collection, long l, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
		return delegate.invokeAny(collection, l, timeUnit);
	}

	@Override
	public final void execute(Runnable runnable) {
		delegate.execute(runnable);
	}

	/**
	 * Shows the pool's description, which includes its state and counts, not a description of the
	 * wrapper.
	 */
	@Override
	public final String toString() {
		return delegate.toString();
	}

	/**
	 * Closing goes through ExecutorUtils.closeExecutor and not straight to delegate.shutdown, so
	 * the shutdown and waiting follow that helper. The helper receives this wrapper, not the raw
	 * pool.
	 */
	@Override
	public final void close() {
		ExecutorUtils.closeExecutor(this);
	}
}
