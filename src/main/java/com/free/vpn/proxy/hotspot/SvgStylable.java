package com.free.vpn.proxy.hotspot;

/**
 * Marks an SVG element that is not drawn where it stands, such as defs.
 */
public interface SvgStylable {
}
