package com.free.vpn.proxy.hotspot;

/** A property that can be read; SettableProperty adds its setter. */
public interface ReadableProperty {
}
