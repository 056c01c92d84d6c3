package com.free.vpn.proxy.hotspot;

/** Codabar rows, by zxing's CodaBarReader. */
public final class CodabarDecoder extends OneDReaderAdapter {
    public CodabarDecoder() {
        super(new com.google.zxing.oned.CodaBarReader());
    }
}
