/*
 * Maps algorithm identifiers to HashAlgorithm instances and builds each one only when it is first
 * requested. The result is kept in a concurrent cache so later lookups return the same object.
 * Digest identifiers become a DigestAlgorithm that is bound to the shared state and given a
 * standard digest name. A few other identifiers get their own classes, and any identifier not
 * listed throws CryptographyAlgorithmNotFoundException. The state is built from the SecureRandom
 * given to the constructor and is shared by every digest, the StateHolder and the EC entry.
 */
package com.free.vpn.proxy.hotspot

import dev.whyoleg.cryptography.CryptographyAlgorithmNotFoundException
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap

class CryptoAlgorithmRegistry(secureRandom: SecureRandom) {

    val state = CrashlyticsSession(secureRandom)
    val cache = ConcurrentHashMap<AlgorithmBase, HashAlgorithm>()

    companion object {
        @JvmField
        val DEFAULT_INSTANCE = InteropResult(11)

        init {
            lazy(ProviderInitializer.DEFAULT)
        }
    }

    /**
     * Two threads can miss the cache at the same moment and both build an instance, but only one
     * of those instances is ever published.
     */
    fun findAlgorithm(identifier: AlgorithmBase): HashAlgorithm {
        cache[identifier]?.let { return it }
        val algorithm: HashAlgorithm = when (identifier) {
            // these implemented using Digests
            MD5Id -> DigestAlgorithm(state, "MD5", MD5Id)
            Sha1Digest -> DigestAlgorithm(state, "SHA-1", Sha1Digest)
            Sha224Digest -> DigestAlgorithm(state, "SHA-224", Sha224Digest)
            Sha256Digest -> DigestAlgorithm(state, "SHA-256", Sha256Digest)
            Sha384Digest -> DigestAlgorithm(state, "SHA-384", Sha384Digest)
            Sha512Digest -> DigestAlgorithm(state, "SHA-512", Sha512Digest)
            Sha3224Digest -> DigestAlgorithm(state, "SHA3-224", Sha3224Digest)
            Sha3256Spec -> DigestAlgorithm(state, "SHA3-256", Sha3256Spec)
            Sha3384Algorithm -> DigestAlgorithm(state, "SHA3-384", Sha3384Algorithm)
            SHA3512Id -> DigestAlgorithm(state, "SHA3-512", SHA3512Id)
            // others
            StateHolderId -> StateHolder(state)
            AesKeyWrap128Id -> AesKeyWrapAlgorithm128()
            AesKeyWrap192Id -> AesKeyWrapAlgorithm192()
            AesKeyWrap256Id -> AesKeyWrapAlgorithm256()
            EmptyCallbackId -> EmptyCallback()
            NoOpHandlerId -> NoOpHandler()
            UnknownHandlerId -> UnknownHandler()
            DefaultsProvider -> {
                val ecAlgorithm = EcAlgorithm()
                // registers the shared "EC" entry in the state on first use
                state.factories.getOrPut("EC") { CachedInstanceSource(ProviderInitializer(0, 6)) }
                ecAlgorithm
            }
            else -> throw CryptographyAlgorithmNotFoundException(identifier)
        }
        // putIfAbsent returns the value another thread has already stored, so every caller gets
        // that first instance and the duplicate is dropped.
        return cache.putIfAbsent(identifier, algorithm) ?: algorithm
    }
}
