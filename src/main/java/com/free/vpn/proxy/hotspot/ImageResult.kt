package com.free.vpn.proxy.hotspot

/**
 * The outcome of an image request: a success (AppListItem) or an error (ImageRequestResult), each
 * with the request it answers. Coil's own ImageResult is sealed, so the copies extend this base.
 */
abstract class ImageResult {
    abstract val requestConfig: ImageRequestConfig
}

typealias ImageLoadResult = ImageResult

/** The memory-cache key a successful result was stored under: coil's MemoryCache.Key. */
typealias ItemSource = coil.memory.MemoryCache.Key
