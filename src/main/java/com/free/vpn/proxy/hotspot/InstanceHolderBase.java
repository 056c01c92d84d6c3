package com.free.vpn.proxy.hotspot;

/** Base of the shared holder singletons (SharedInstanceHolder.INSTANCE). */
public abstract class InstanceHolderBase {
}
