package com.free.vpn.proxy.hotspot;

/** RSS-14 rows, by zxing's RSS14Reader (it pairs finder patterns across rows until reset). */
public final class Rss14Decoder extends OneDReaderAdapter {
    public Rss14Decoder() {
        super(new com.google.zxing.oned.rss.RSS14Reader());
    }
}
