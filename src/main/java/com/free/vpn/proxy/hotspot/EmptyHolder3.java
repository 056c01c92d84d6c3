/*
 * Final class with no fields or methods; only its implicit default constructor exists.
 */
package com.free.vpn.proxy.hotspot;

public final class EmptyHolder3 {
}
