package com.free.vpn.proxy.hotspot;

/** Code 93 rows, by zxing's Code93Reader. */
public final class Code93Decoder extends OneDReaderAdapter {
    public Code93Decoder() {
        super(new com.google.zxing.oned.Code93Reader());
    }
}
