package com.free.vpn.proxy.hotspot;

/** A lazily created dependency: the object is built on the first get and kept (ScopedProvider.of). */
public interface NativeLib {
    Object get();
}
