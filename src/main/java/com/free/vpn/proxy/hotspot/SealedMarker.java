/*
 * Marker interface with no members; types implement it only to be grouped under it.
 */
package com.free.vpn.proxy.hotspot;

public interface SealedMarker {
}
