package com.free.vpn.proxy.hotspot;

/** A provider written outside the graph's switch (SingletonProvider2, ContextBoundProvider). */
public interface Provider3 {
    Object get();
}
