package com.free.vpn.proxy.hotspot;

/** ITF rows, by zxing's ITFReader. */
public final class ItfDecoder extends OneDReaderAdapter {
    public ItfDecoder() {
        super(new com.google.zxing.oned.ITFReader());
    }
}
