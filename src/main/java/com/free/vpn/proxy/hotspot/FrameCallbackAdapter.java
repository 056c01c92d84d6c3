/*
 * Bridges Choreographer frame callbacks to either a suspended coroutine (tag 0) or a Runnable (any
 * other tag).
 */
package com.free.vpn.proxy.hotspot;

import android.view.Choreographer;


import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Dispatchers;

public final class FrameCallbackAdapter implements Choreographer.FrameCallback {

    public final int type;
    public final Object target;

    public FrameCallbackAdapter(Object entry, int i) {
        this.type = i;
        this.target = entry;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        switch (this.type) {
            // Resumes the waiting coroutine inside the frame callback without redispatching it,
            // passing the frame time in nanoseconds.
            case 0:
                ((CancellableContinuation) this.target).resumeUndispatched(Dispatchers.getMain(), frameTimeNanos);
                return;
            default:
                ((Runnable) this.target).run();
        }
    }
}
