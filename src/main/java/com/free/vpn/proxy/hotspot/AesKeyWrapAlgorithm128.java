package com.free.vpn.proxy.hotspot;

/**
 * Final class that implements KeyAlgorithm and declares no members.
 */
public final class AesKeyWrapAlgorithm128 implements KeyAlgorithm {
}
