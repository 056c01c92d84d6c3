package com.free.vpn.proxy.hotspot;

/** Base of the SVG text groups inside a text element, each known by its node name (TSpanElement is "tspan"). */
public abstract class SvgTextGroup {
    public abstract String getNodeName();
}
