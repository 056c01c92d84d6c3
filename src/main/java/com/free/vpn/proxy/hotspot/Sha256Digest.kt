/*
 * Binds AlgorithmBase to SHA-256 and keeps one shared instance.
 */
package com.free.vpn.proxy.hotspot

class Sha256Digest : AlgorithmBase("SHA-256") {
    companion object {
        val SHA256_INSTANCE: Sha256Digest = Sha256Digest()
    }
}
