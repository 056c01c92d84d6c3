/*
 * Shared single instance of a MainAction2 that adds no members of its own.
 */
package com.free.vpn.proxy.hotspot;

public final class DefaultInstance implements MainAction2 {
    public static final DefaultInstance instance = new DefaultInstance();
}
