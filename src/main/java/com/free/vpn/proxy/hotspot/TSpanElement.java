/*
 * SVG text node named "tspan" whose text root is the parent field. getTextRoot returns null until
 * that field is assigned.
 */
package com.free.vpn.proxy.hotspot;

public final class TSpanElement extends SvgTextGroup implements SvgTextChild {

    public TextTransformLayer parent;

    @Override
    public final TextTransformLayer getTextRoot() {
        return this.parent;
    }

    @Override
    public final String getNodeName() {
        return "tspan";
    }
}
