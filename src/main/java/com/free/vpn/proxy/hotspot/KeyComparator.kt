package com.free.vpn.proxy.hotspot

import androidx.credentials.webauthn.Cbor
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
        0 -> Cbor.a(
            payload as Ref.ObjectRef<*>,
            o1 as ByteArray,
            o2 as ByteArray
        )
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
