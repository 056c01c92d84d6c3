package com.free.vpn.proxy.hotspot;

/** A provider of the context that ContextBoundProvider builds from (ApplicationContextProvider). */
public interface Provider4 {
    Object get();
}
