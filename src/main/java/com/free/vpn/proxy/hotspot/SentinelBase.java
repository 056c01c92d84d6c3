package com.free.vpn.proxy.hotspot;

/**
 * Base of the shared sentinel instances in Sentinels, which differ only by identity. It declares no
 * members.
 */
public abstract class SentinelBase {
}
