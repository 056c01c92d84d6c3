/*
 * Markup leaf node named "#data" whose output is its raw content: writeHead appends content()
 * unchanged, writeTail writes nothing, and toString returns that text through toHtml.
 */
package com.free.vpn.proxy.hotspot;

import java.io.IOException;

public final class DataNode extends LeafMarkupNode {
    @Override
    public final String nodeName() {
        return "#data";
    }

    @Override
    public final String toString() {
        return toHtml();
    }

    @Override
    public final MarkupNode copyNode() {
        // Both copyNode and clone take the base class copy and cast it, so the base copy must be a
        // DataNode or the cast throws.
        return (DataNode) super.copyNode();
    }

    @Override
    public final Object clone() {
        return (DataNode) super.copyNode();
    }

    @Override
    public final void writeHead(Appendable appendable, int i, OutputOptions settings) throws IOException {
        appendable.append(content());
    }

    @Override
    public final void writeTail(Appendable appendable, int i, OutputOptions settings) {
    }

}
