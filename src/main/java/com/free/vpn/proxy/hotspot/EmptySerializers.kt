package com.free.vpn.proxy.hotspot

import java.nio.ByteBuffer

/**
 * The byte forms of the settings store's records (KeyValueRecord): type 1 a boolean byte, 2 a float's
 * 4 bytes, 4 a long's 8 bytes (ints too), 5 UTF-8 text. A record of another type reads back null.
 */
open class EmptySerializers {
    companion object {
        fun readLong(record: KeyValueRecord): Long? = record.takeIf { it.type == 4L }?.let { ByteBuffer.wrap(it.value).long }

        fun readFloat(record: KeyValueRecord): Float? = record.takeIf { it.type == 2L }?.let { ByteBuffer.wrap(it.value).float }

        fun readBoolean(record: KeyValueRecord): Boolean? = record.takeIf { it.type == 1L }?.let { it.value[0] != 0.toByte() }

        fun longRecord(value: Long, key: String): KeyValueRecord =
            KeyValueRecord(key, ByteBuffer.allocate(Long.SIZE_BYTES).putLong(value).array(), 4L)
    }
}
