package com.free.vpn.proxy.hotspot;


import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Sets the flag when the future (kind 0) or the worker's future (any other kind) is cancelled.
 */
public final class BooleanSetterTask implements Runnable {
    public final int kind;
    public final AtomicBoolean flag;

    public BooleanSetterTask(AtomicBoolean atomicBoolean, int n) {
        this.kind = n;
        this.flag = atomicBoolean;
    }

    @Override
    public final void run() {
        int n = this.kind;
        AtomicBoolean atomicBoolean = this.flag;
        // Both kinds are a cancellation listener that marks the work cancelled.
        atomicBoolean.set(true);
    }
}
