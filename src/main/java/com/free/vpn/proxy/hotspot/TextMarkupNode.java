package com.free.vpn.proxy.hotspot;

import org.jsoup.nodes.Entities;

import java.io.IOException;

/** Text node named "#text": its HTML is its text, escaped. */
public class TextMarkupNode extends LeafMarkupNode {
    @Override
    public String nodeName() {
        return "#text";
    }

    @Override
    public void writeHead(Appendable appendable, int depth, OutputOptions options) throws IOException {
        appendable.append(Entities.escape(content()));
    }

    @Override
    public void writeTail(Appendable appendable, int depth, OutputOptions options) {
    }
}
