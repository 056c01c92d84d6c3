/*
 * An enum of zero-argument factories. Each constant's invoke either builds a thread-check message
 * that names the current thread or creates an object such as an HTTP client, a crypto provider or
 * EC AlgorithmParameters. Callers receive Any and must cast the result.
 */
package com.free.vpn.proxy.hotspot

import dev.whyoleg.cryptography.CryptographyProvider
import dev.whyoleg.cryptography.CryptographyProviderApi
import dev.whyoleg.cryptography.providers.jdk.JDK
import dev.whyoleg.cryptography.random.CryptographyRandom
import java.security.AlgorithmParameters
import okhttp3.OkHttpClient

enum class ProviderInitializer : () -> Any {
    backgroundThreadCheck {
        override fun invoke(): Any = "Must be called on a background thread, was called on ${Thread.currentThread().name}."
    },
    blockingThreadCheck {
        override fun invoke(): Any = "Must be called on a blocking thread, was called on ${Thread.currentThread().name}."
    },
    mainThreadCheck {
        override fun invoke(): Any = "Must not be called on a main thread, was called on ${Thread.currentThread().name}."
    },
    /**
     * Returns the first registered cryptography provider and throws IllegalStateException when
     * none is registered.
     */
    providerLookup {
        @OptIn(CryptographyProviderApi::class)
        override fun invoke(): Any = CryptographyProvider.Registry.registeredProviders.firstOrNull()
            ?: throw IllegalStateException("No providers registered. Please provide a dependency or register provider explicitly")
    },
    httpClientFactory {
        override fun invoke(): Any = OkHttpClient()
    },
    cryptoProviderFactory {
        // Wraps the default CryptographyRandom in SecureRandomAdapter before handing it to the JDK
        // provider.
        override fun invoke(): Any = CryptographyProvider.JDK(SecureRandomAdapter(CryptographyRandom.Default))
    },
    ecParameters {
        override fun invoke(): Any = AlgorithmParameters.getInstance("EC")
    },
}
