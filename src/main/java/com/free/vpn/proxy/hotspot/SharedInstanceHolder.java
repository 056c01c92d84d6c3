/*
 * Subclass of InstanceHolderBase with no members of its own, meant to be used through its single
 * INSTANCE.
 */
package com.free.vpn.proxy.hotspot;

public final class SharedInstanceHolder extends InstanceHolderBase {

    public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();
}
