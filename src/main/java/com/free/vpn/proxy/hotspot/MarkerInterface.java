/*
 * An empty interface: implementing it adds a type but no methods.
 */
package com.free.vpn.proxy.hotspot;

public interface MarkerInterface {
}
