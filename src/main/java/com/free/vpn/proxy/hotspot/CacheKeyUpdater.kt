package com.free.vpn.proxy.hotspot

import java.security.MessageDigest

/** Adds an option's [keyBytes] and value to a cache key's digest. */
interface CacheKeyUpdater {
    fun updateDigest(keyBytes: ByteArray, value: Any?, messageDigest: MessageDigest)
}
