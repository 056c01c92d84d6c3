package com.free.vpn.proxy.hotspot

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.internal.platform.android.SocketAdapter

/**
 * Default implementations of the socket factory methods of [SocketAdapter].
 */
abstract class SocketAdapterHelper {
    companion object {
        /**
         * Default check whether the SSL socket factory is handled by the adapter
         *
         * @return always false
         */
        @JvmStatic
        fun isSupported(adapter: SocketAdapter, sslSocketFactory: SSLSocketFactory): Boolean {
            // Adapters that delegate here never claim any socket factory.
            return false
        }

        /**
         * Default trust manager lookup for the SSL socket factory
         *
         * @return always null
         */
        @JvmStatic
        fun findTrustManager(adapter: SocketAdapter, sslSocketFactory: SSLSocketFactory): X509TrustManager? {
            // Null means no trust manager can be extracted from the factory.
            return null
        }

        /**
         * Delegates to isSupported, so changing that default changes this result too.
         */
        @JvmStatic
        fun matchesSocketFactory(adapter: SocketAdapter, factory: SSLSocketFactory): Boolean {
            return isSupported(adapter, factory)
        }

        /**
         * Delegates to findTrustManager and always yields the same result.
         */
        @JvmStatic
        fun trustManager(adapter: SocketAdapter, factory: SSLSocketFactory): X509TrustManager? {
            return findTrustManager(adapter, factory)
        }
    }
}
