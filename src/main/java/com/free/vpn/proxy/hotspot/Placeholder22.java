/*
 * Final class with no members besides its implicit no-argument constructor.
 */
package com.free.vpn.proxy.hotspot;

public final class Placeholder22 {
}
