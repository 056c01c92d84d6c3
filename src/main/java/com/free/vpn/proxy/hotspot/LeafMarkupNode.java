package com.free.vpn.proxy.hotspot;

/** A node with no children that holds one value (a comment's text, a script's data). */
public abstract class LeafMarkupNode extends MarkupNode {
    String value = "";

    public String content() {
        return value;
    }
}
