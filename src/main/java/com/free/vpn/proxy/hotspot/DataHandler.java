package com.free.vpn.proxy.hotspot;

/**
 * Marker type of the algorithm handlers that CryptoAlgorithmRegistry hands out (NoOpHandler).
 */
public interface DataHandler {
}
