package com.free.vpn.proxy.hotspot

import java.io.File

/** Writes a loaded resource to a cache file; false when it could not be written. */
interface DataEncoder {
    fun encode(obj: Any?, file: File, options: TransformContext): Boolean
}
