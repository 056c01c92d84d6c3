package com.free.vpn.proxy.hotspot

/** The types an ImageRequestConfig holds, handed on to coil's. */
typealias Target = coil.target.Target
typealias Precision = coil.size.Precision
typealias FetcherFactory = coil.transition.Transition.Factory
typealias CachePolicy = coil.request.CachePolicy
typealias FitMode = coil.size.Scale

/** Gives the size a request loads its image at (PreDrawAwaiter: the view's, once laid out). */
interface SizeResolver {
    suspend fun size(): Size2
}

/** The defaults a request falls back on: coil's DefaultRequestOptions. */
typealias DiskCache = coil.request.DefaultRequestOptions

/** The cache policies the request set itself (null where it left the default). */
data class MemoryCache(
    @JvmField val memoryCachePolicy: CachePolicy?,
    @JvmField val diskCachePolicy: CachePolicy?,
)

object HashHelper {
    /** Folds each element's hash into [start], multiplying the running hash by [multiplier]. */
    fun combineList(list: List<*>, start: Int, multiplier: Int): Int =
        list.fold(start) { hash, element -> multiplier * hash + element.hashCode() }
}
