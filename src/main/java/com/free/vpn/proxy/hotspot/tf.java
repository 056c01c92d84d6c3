package com.free.vpn.proxy.hotspot;

/** A crash report's exception, as Execution holds it (a BaseMarker); no file reads a member of it. */
public abstract class tf extends BaseMarker {
}
