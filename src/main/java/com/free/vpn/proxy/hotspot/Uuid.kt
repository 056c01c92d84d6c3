/*
 * Holds a 128-bit identifier as two Longs, with value equality, unsigned ordering, a folded hash
 * and a fixed 36-character hyphenated text form.
 */
package com.free.vpn.proxy.hotspot

import java.io.Serializable

class Uuid(val mostSigBits: Long, val leastSigBits: Long) :
    Comparable<Uuid>, Serializable {

    companion object {
        @JvmField
        val SERIALIZER = IndexedCompanion(23)
        @JvmField
        val NIL = Uuid(0L, 0L)
    }

    override fun compareTo(other: Uuid): Int {
        // Compares as unsigned by flipping the sign bit: -1L xor MIN_VALUE is Long.MAX_VALUE, so
        // -1L sorts above 1L, and the low half decides only when the high halves tie.
        return if (this.mostSigBits != other.mostSigBits) {
            (this.mostSigBits xor Long.MIN_VALUE).compareTo(other.mostSigBits xor Long.MIN_VALUE)
        } else (this.leastSigBits xor Long.MIN_VALUE).compareTo(other.leastSigBits xor Long.MIN_VALUE)
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Uuid) return false
        return this.mostSigBits == other.mostSigBits && this.leastSigBits == other.leastSigBits
    }

    override fun hashCode(): Int {
        // Folds the 64-bit xor of both halves into 32 bits by xoring its upper and lower words, so
        // equal Uuids get equal hashes.
        val hilo = mostSigBits xor leastSigBits
        return (hilo shr 32).toInt() xor hilo.toInt()
    }
    override fun toString(): String {
        // The output is 36 bytes, with hyphens at 8, 13, 18 and 23 and groups starting at 0, 9,
        // 14, 19 and 24.
        val bytes = ByteArray(36)
        // Most significant bits
        HotspotUtils.writeCrcTableBytes(mostSigBits, bytes, 0, 0, 4)
        bytes[8] = '-'.code.toByte()
        HotspotUtils.writeCrcTableBytes(mostSigBits, bytes, 9, 4, 6)
        bytes[13] = '-'.code.toByte()
        HotspotUtils.writeCrcTableBytes(mostSigBits, bytes, 14, 6, 8)
        bytes[18] = '-'.code.toByte()
        // Least significant bits
        HotspotUtils.writeCrcTableBytes(leastSigBits, bytes, 19, 0, 2)
        bytes[23] = '-'.code.toByte()
        HotspotUtils.writeCrcTableBytes(leastSigBits, bytes, 24, 2, 8)
        return bytes.decodeToString()
    }
}
