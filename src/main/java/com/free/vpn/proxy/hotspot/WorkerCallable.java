/*
 * Callable that runs one of two static WorkerWrapper operations on the captured wrapper: kind 0
 * calls b, and any other kind calls a.
 */
package com.free.vpn.proxy.hotspot;

import androidx.work.impl.WorkerWrapper;

import java.util.concurrent.Callable;

public final class WorkerCallable implements Callable {

	public final int kind;
    public final WorkerWrapper wrapper;

	public WorkerCallable(WorkerWrapper wrapper, int kind) {
		this.kind = kind;
		this.wrapper = wrapper;
	}

	@Override
	public final Object call() {
        switch (kind) {
	        case 0: {
                return WorkerWrapper.b(wrapper);
	        }
	        default: {
                return WorkerWrapper.a(wrapper);
	        }
        }
	}

}
