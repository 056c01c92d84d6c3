/*
 * Empty abstract base class with no members and no behaviour.
 */
package com.free.vpn.proxy.hotspot;

public abstract class BaseMarker2 {
}
