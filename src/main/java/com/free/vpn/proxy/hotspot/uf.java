package com.free.vpn.proxy.hotspot;

/** A crash report's signal, as Execution holds it; no file reads a member of it. */
public abstract class uf {
}
