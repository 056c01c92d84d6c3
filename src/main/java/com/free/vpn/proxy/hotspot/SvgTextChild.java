package com.free.vpn.proxy.hotspot;

/** An SVG node inside a text element, which returns that text element (TSpanElement). */
public interface SvgTextChild {
    TextTransformLayer getTextRoot();
}
