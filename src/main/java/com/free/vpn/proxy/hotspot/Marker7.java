/*
 * An empty marker interface that declares no methods or constants at all.
 */
package com.free.vpn.proxy.hotspot;

public interface Marker7 {
}
