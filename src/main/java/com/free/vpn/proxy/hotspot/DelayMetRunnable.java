package com.free.vpn.proxy.hotspot;

import androidx.work.WorkInfo;
import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;
import androidx.work.impl.constraints.ConstraintsState;

public final class DelayMetRunnable implements Runnable {
    public final int kind;
    public final DelayMetCommandHandler handler;

    /**
     * kind 0 starts the handler's work; any other kind stops it.
     */
    public DelayMetRunnable(DelayMetCommandHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Constraints met: the handler starts the work on its serial executor.
                handler.onConstraintsStateChanged(null, ConstraintsState.ConstraintsMet.INSTANCE);
                return;
            default:
                // Constraints not met: the handler stops the work on its serial executor.
                handler.onConstraintsStateChanged(null, new ConstraintsState.ConstraintsNotMet(WorkInfo.STOP_REASON_UNKNOWN));
        }
    }
}
