package com.free.vpn.proxy.hotspot;

/** RSS Expanded rows, by zxing's RSSExpandedReader (it gathers pairs across rows until reset). */
public final class RssExpandedDecoder extends OneDReaderAdapter {
    public RssExpandedDecoder() {
        super(new com.google.zxing.oned.rss.expanded.RSSExpandedReader());
    }
}
