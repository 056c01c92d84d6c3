package com.free.vpn.proxy.hotspot;

import androidx.work.ListenableFutureKt;
import androidx.work.WorkerKt;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * kind 0 passes the flag to ListenableFutureKt.c; any other value passes it to WorkerKt.b.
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
        if (n != 0) {
            WorkerKt.b(atomicBoolean);
            return;
        }
        ListenableFutureKt.c(atomicBoolean);
    }
}
