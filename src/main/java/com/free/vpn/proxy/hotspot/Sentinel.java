/*
 * An empty interface that declares no methods or constants.
 */
package com.free.vpn.proxy.hotspot;

public interface Sentinel {

}
