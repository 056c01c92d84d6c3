/*
 * Defers a call that takes a target and a nanosecond time and returns its long result boxed; kind
 * 0 calls Http2Connection.H and any other kind calls RealWebSocket.d.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.concurrent.Lockable;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.ws.RealWebSocket;

public final class IdleNanosSupplier implements Function0 {
    public final int kind;
    public final Lockable target;
    public final long nowNanos;

    public IdleNanosSupplier(Lockable target, long time, int kind) {
        this.kind = kind;
        this.target = target;
        this.nowNanos = time;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return Long.valueOf(Http2Connection.H((Http2Connection) target, nowNanos));
            }
        }
        // For every kind except 0, target must be a RealWebSocket, or the cast throws
        // ClassCastException.
        return Long.valueOf(RealWebSocket.d((RealWebSocket) target, nowNanos));
    }
}
