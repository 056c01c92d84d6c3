package com.free.vpn.proxy.hotspot;

/** A crash report's application exit info, as Execution holds it; no file reads a member of it. */
public abstract class da0 {
}
