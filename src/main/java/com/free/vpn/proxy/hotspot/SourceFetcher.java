package com.free.vpn.proxy.hotspot;

/**
 * What a ModelLoaderFactory load fetches: the model itself (mode 1) or the bytes of its file
 * (mode 0).
 */
public final class SourceFetcher {
    public final Object source;
    public final int mode;

    public SourceFetcher(Object source, int mode) {
        this.source = source;
        this.mode = mode;
    }
}
