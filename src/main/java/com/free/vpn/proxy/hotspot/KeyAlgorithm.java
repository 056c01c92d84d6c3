package com.free.vpn.proxy.hotspot;

/**
 * Marker type of the key algorithms that CryptoAlgorithmRegistry hands out (AesKeyWrapAlgorithm128).
 */
public interface KeyAlgorithm {
}
