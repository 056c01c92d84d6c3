/*
 * Creates an HttpResourceFetcher for http and https Uris, passing along the decode options, both
 * lazy values and the enabled flag. For any other scheme it returns null.
 */
package com.free.vpn.proxy.hotspot

import android.net.Uri

class HttpUriMatcherFactory(
     val primaryLazy: Lazy<*>,
     val fallbackLazy: Lazy<*>,
     val enabled: Boolean
) : ResourceFetcherFactory {
    override fun create(
        data: Any,
        options: DecodeOptions
    ): ResourceFetcher? {
        // data must be a Uri, or the cast throws ClassCastException.
        val uri = data as Uri
        // The comparison is case-sensitive, so a scheme written as "HTTP" gets null.
        return if (uri.scheme == "http" || uri.scheme == "https") {
            HttpResourceFetcher(
                uri.toString(),
                options,
                primaryLazy,
                fallbackLazy,
                enabled
            )
        } else null
    }
}
