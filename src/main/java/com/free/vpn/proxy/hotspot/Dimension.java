package com.free.vpn.proxy.hotspot;

/**
 * A size value such as RelativeDimension. It declares no members.
 */
public interface Dimension {
}
