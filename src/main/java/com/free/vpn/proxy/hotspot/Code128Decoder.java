package com.free.vpn.proxy.hotspot;

/** Code 128 rows, by zxing's Code128Reader. */
public final class Code128Decoder extends OneDReaderAdapter {
    public Code128Decoder() {
        super(new com.google.zxing.oned.Code128Reader());
    }
}
