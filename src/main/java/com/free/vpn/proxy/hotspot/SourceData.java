package com.free.vpn.proxy.hotspot;

/** The data that a Provider2 provides. */
public interface SourceData {
}
