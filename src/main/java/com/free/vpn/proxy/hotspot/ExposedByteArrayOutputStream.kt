package com.free.vpn.proxy.hotspot

import java.io.ByteArrayOutputStream

/**
 * Version of [java.io.ByteArrayOutputStream] with direct access to the raw buffer.
 */
public class ExposedByteArrayOutputStream(size: Int = 32) : ByteArrayOutputStream(size) {

    /**
     * The live internal array, not a copy; only the first size() bytes hold written data.
     */
    public val buffer: ByteArray?
        get() = buf

    public val nonNullBuffer: ByteArray
        get() = buf
}
