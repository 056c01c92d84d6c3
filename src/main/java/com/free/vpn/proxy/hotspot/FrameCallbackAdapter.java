package com.free.vpn.proxy.hotspot;

import android.view.Choreographer;

import androidx.compose.ui.text.input.TextInputServiceAndroid_androidKt;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.android.HandlerDispatcherKt;

public final class FrameCallbackAdapter implements Choreographer.FrameCallback {

    public final int type;
    public final Object target;

    public FrameCallbackAdapter(Object entry, int i) {
        this.type = i;
        this.target = entry;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        // Forwards the frame time in nanoseconds. Type 0 needs a CancellableContinuation, and any
        // other type needs a Runnable.
        switch (this.type) {
            case 0:
                HandlerDispatcherKt.a((CancellableContinuation) this.target, frameTimeNanos);
                return;
            default:
                TextInputServiceAndroid_androidKt.a((Runnable) this.target, frameTimeNanos);
        }
    }
}
