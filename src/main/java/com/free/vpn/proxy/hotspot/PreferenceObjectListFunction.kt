/*
 * Exposes a RoomPreferenceDataStore as a four-argument function reference that reads or writes an
 * object list by key. Mode 0 returns the result of getObjectList, and any other mode calls
 * putObjectList and returns Unit. The arguments are key, element class, Type and a list that may
 * be null.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore

import java.lang.reflect.Type

import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.FunctionReferenceImpl

class PreferenceObjectListFunction(
                arity: Int,
                receiver: Any?,
                owner: Class<*>,
                name: String,
                signature: String,
                flags: Int,
                val mode: Int,
            ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
                Function4<Any?, Any?, Any?, Any?, Any?> {
                override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
                    return when (mode) {
                        // receiver is the bound receiver kept by FunctionReferenceImpl, and a null
                        // or wrong-typed receiver fails the cast.
                        0 -> (receiver as RoomPreferenceDataStore).getObjectList(p1 as String, p2 as Class<Any?>, p3 as Type, p4 as List<Any?>?)
                        else -> {
                            (receiver as RoomPreferenceDataStore).putObjectList(p1 as String, p2 as Class<Any?>, p3 as Type, p4 as List<Any?>?)
                            Unit
                        }
                    }
                }
            }
