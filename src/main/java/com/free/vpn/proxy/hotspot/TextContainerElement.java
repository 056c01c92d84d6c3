package com.free.vpn.proxy.hotspot;

/** Base of the SVG text elements, each known by its type name (TextTransformLayer is "text"). */
public abstract class TextContainerElement {
    public abstract String typeName();
}
