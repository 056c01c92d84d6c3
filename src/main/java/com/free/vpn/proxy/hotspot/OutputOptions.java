package com.free.vpn.proxy.hotspot;

/** How a node tree writes its HTML: pretty-printed, and in outline mode (each node on its own line). */
public class OutputOptions {
    boolean prettyPrint = true;
    boolean outlineMode;
}
