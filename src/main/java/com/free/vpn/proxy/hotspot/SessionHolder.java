package com.free.vpn.proxy.hotspot;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SessionHolder {
    public final SessionSource source;
    public final TunnelSession processor;

    /**
     * Builds its TunnelSession once, passing it the same source the holder keeps.
     */
    public SessionHolder(long timestamp, SessionSource source, FileSource payload, CoroutineDispatcher mode) {
        this.source = source;
        this.processor = new TunnelSession(timestamp, source, payload, mode);
    }
}
