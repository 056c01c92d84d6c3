/*
 * One reference type covers four store operations through a single three-argument function.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore
import kotlin.jvm.internal.FunctionReferenceImpl

/** Callable reference to one of the object accessors of [RoomPreferenceDataStore], chosen by [kind]. */
class PreferenceStoreRef(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * p1 is the key, p2 the value class and p3 the default or the value to store, and the store is
     * the bound receiver. Kinds 0 and 2 return the value read, and every write returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val key = p1 as String
        @Suppress("UNCHECKED_CAST")
        val type = p2 as Class<Any?>
        val store = receiver as RoomPreferenceDataStore
        return when (kind) {
            0 -> store.getEncryptedObject(key, type, p3)
            1 -> {
                store.putEncryptedObject(key, type, p3)
                Unit
            }
            2 -> store.getObject(key, type, p3)
            else -> {
                store.putObject(key, type, p3)
                Unit
            }
        }
    }
}
