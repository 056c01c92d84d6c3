package com.free.vpn.proxy.hotspot

/**
 * Only holds the dd1 client; all behavior comes from HttpEngine.
 */
public class ClientHolder(val client: dd1) : HttpEngine
