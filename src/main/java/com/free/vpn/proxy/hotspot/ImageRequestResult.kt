/*
 * An image-load result that holds an optional drawable, its request config and a non-null error,
 * and is compared by value.
 */
package com.free.vpn.proxy.hotspot

import android.graphics.drawable.Drawable

class ImageRequestResult(
        val drawable: Drawable?,
        val metadata: ImageRequestConfig,
        val error: Throwable
) : ImageResult() {
        override val requestConfig: ImageRequestConfig get() = metadata

        /**
         * equals and hashCode use the same three fields, so equal results get equal hashes. A null
         * drawable counts as 0 in the hash.
         */
        override fun equals(other: Any?): Boolean {
                if (this === other) {
                        return true
                }
                return other is ImageRequestResult && drawable == other.drawable &&
                        metadata == other.metadata && error == other.error
        }

        override fun hashCode(): Int {
                var result = drawable?.hashCode() ?: 0
                result = result * 31 + metadata.hashCode()
                return result * 31 + error.hashCode()
        }
}
