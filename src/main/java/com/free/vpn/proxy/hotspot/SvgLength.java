package com.free.vpn.proxy.hotspot;

/**
 * A length in an SVG document, such as a gradient line's end coordinate (LinearGradientElement).
 * It declares no members.
 */
public interface SvgLength {
}
