/*
 * Lazily creates a JCA primitive for the given algorithm: a Mac when kind is 0, otherwise a
 * MessageDigest.
 */
package com.free.vpn.proxy.hotspot

import java.security.MessageDigest
import javax.crypto.Mac

class CryptoProviderLambda(val algorithm: String, val kind: Int) :
    kotlin.jvm.functions.Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // An unsupported algorithm name makes getInstance throw NoSuchAlgorithmException.
                Mac.getInstance(algorithm)
            }
            else -> {
                MessageDigest.getInstance(algorithm)
            }
        }
    }
}
