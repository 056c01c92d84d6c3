/*
 * Resolves every image request to a square sized by the display's longer side, read each time size
 * is called. Two resolvers are equal exactly when their contexts are equal, and the hash follows
 * the same context.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import coil.size.Dimension

class ScreenSizeCacheFactory(val context: Context) : SizeResolver {
    override suspend fun size(): Size2 {
        val displayMetrics = context.resources.displayMetrics
        // The size is the longer screen side, e.g. 2400 for a 1080×2400 display, in both slots.
        val value = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val lruCache = Dimension.Pixels(value)
        return Size2(lruCache, lruCache)
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        return (obj is ScreenSizeCacheFactory) && (context == obj.context)
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}
