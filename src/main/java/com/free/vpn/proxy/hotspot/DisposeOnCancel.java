/*
 * A Kotlin one-argument function whose action depends on kind and acts on target. The target must
 * have the type that its kind expects, or the cast throws ClassCastException. Kind 0 disposes an
 * RxJava Disposable, 1 cancels an OkHttp Call, 2 starts the repository's web page loading, 3
 * disposes a coroutine handle, and any other kind cancels a Job. The argument is always cast to
 * Throwable and may be null.
 */
package com.free.vpn.proxy.hotspot;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

import okhttp3.Call;

public final class DisposeOnCancel implements Function1 {
	public final int kind;
	public final Object target;

	public DisposeOnCancel(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke(Object obj) {
		Throwable error = (Throwable) obj;
		switch (this.kind) {
			case 0:
				Disposable disposable = (Disposable) this.target;
				// Checking isDisposed first means a second invocation leaves an already disposed
				// target alone.
				if (!disposable.isDisposed()) {
					disposable.dispose();
				}
				return Unit.INSTANCE;
			case 1:
				Call call = (Call) this.target;
				call.cancel();
				return Unit.INSTANCE;
			case 2:
				WebPageLoader loader = (WebPageLoader) ((BrowserConfigRepository) this.target).getWebBrowser();
				loader.startLoading();
				return Unit.INSTANCE;
			case 3:
				DisposableHandle handle = (DisposableHandle) this.target;
				handle.dispose();
				return Unit.INSTANCE;
			default:
				// A null argument leaves the job running. Otherwise the cause's message becomes
				// the CancellationException message, for example "timeout" gives a
				// CancellationException("timeout").
				if (error != null) {
					Job job = (Job) this.target;
					job.cancel(new CancellationException(error.getMessage()));
				}
				return Unit.INSTANCE;
		}
	}

}
