/*
 * Final class with no members; it carries no state or behavior.
 */
package com.free.vpn.proxy.hotspot;

public final class EmptyHelper {
}
