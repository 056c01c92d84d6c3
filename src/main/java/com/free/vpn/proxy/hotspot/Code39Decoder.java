package com.free.vpn.proxy.hotspot;

/** Code 39 rows, by zxing's Code39Reader. */
public final class Code39Decoder extends OneDReaderAdapter {
    public Code39Decoder(boolean assumeCheckDigit) {
        super(new com.google.zxing.oned.Code39Reader(assumeCheckDigit));
    }
}
