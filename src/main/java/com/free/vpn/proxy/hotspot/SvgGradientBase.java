package com.free.vpn.proxy.hotspot;

/** Base of the SVG gradient elements (LinearGradientElement): each names its element. */
public abstract class SvgGradientBase {
    public abstract String getElementName();
}
