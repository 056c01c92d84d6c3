package com.free.vpn.proxy.hotspot

import dev.whyoleg.cryptography.random.CryptographyRandom
import java.security.SecureRandomSpi

/**
 * A delegate class that complies to the SecureRandomSpi contract and delegates random behaviour
 * to a [CryptographyRandom].
 */
class CryptoSecureRandomSpi(val cryptographyRandom: CryptographyRandom) : SecureRandomSpi() {
    override fun engineSetSeed(seed: ByteArray) {
        throw UnsupportedOperationException()
    }

    override fun engineNextBytes(bytes: ByteArray) {
        if (bytes.isEmpty()) {
            return
        }
        cryptographyRandom.nextBytes(bytes)
    }

    override fun engineGenerateSeed(numBytes: Int): ByteArray {
        throw UnsupportedOperationException()
    }
}
