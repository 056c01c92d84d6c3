package com.free.vpn.proxy.hotspot

import java.io.Serializable
import java.util.Comparator
import kotlin.jvm.internal.Ref

class KeyComparator(
	@JvmField val payload: Serializable,
	@JvmField val kind: Int,
) : Comparator<Any?> {
    /**
     * Kind 0 compares two byte arrays through the shared ref. Any other kind compares by each
     * selector in order: the first nonzero result wins, and 0 means all equal or no selectors.
     */
    override fun compare(o1: Any?, o2: Any?): Int = when (kind) {
        0 -> {
            // Cbor's map key order, as its encode sorts the keys: the shorter key first, then the
            // key with the shorter encoded value; the shared ref holds that key-to-value map.
            val byteMap = (payload as Ref.ObjectRef<*>).element as Map<*, *>
            val key1 = o1 as ByteArray
            val key2 = o2 as ByteArray
            val value1 = byteMap[key1] as ByteArray
            val value2 = byteMap[key2] as ByteArray
            if (key1.size != key2.size) key1.size.compareTo(key2.size) else value1.size.compareTo(value2.size)
        }
        else -> {
            val selectors = payload as Array<out (Any?) -> Comparable<*>?>
            var result = 0
            loop@ for (selector in selectors) {
                val r = NullSafeComparator.compareNullable(selector(o1), selector(o2))
                if (r != 0) {
                    result = r
                    break@loop
                }
            }
            result
        }
    }
}
