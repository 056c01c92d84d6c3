package com.free.vpn.proxy.hotspot;

import java.io.IOException;

/**
 * Leaf node named "#data". Its HTML output is its data, appended as is with nothing after it.
 */
public final class DataNode extends HtmlLeafNode {
    @Override
    public final String nodeName() {
        return "#data";
    }

    @Override
    public final String toString() {
        return outerHtml();
    }

    @Override
    public final HtmlNode copyNode() {
        return (DataNode) super.copyNode();
    }

    @Override
    public final Object clone() {
        return (DataNode) super.copyNode();
    }

    @Override
    public final void outerHtmlHead(Appendable appendable, int i, HtmlOutputSettings settings) throws IOException {
        appendable.append(getData());
    }

    /**
     * Data nodes have no closing markup, so the tail writes nothing.
     */
    @Override
    public final void outerHtmlTail(Appendable appendable, int i, HtmlOutputSettings settings) {
    }

}
