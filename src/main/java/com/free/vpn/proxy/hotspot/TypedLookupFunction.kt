@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.free.vpn.proxy.hotspot

import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.ThreadContextElement
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters

/**
 * Two-argument function whose behaviour is selected by [kind]:
 *  - 0 and 1 resolve a serializer for a class and its type arguments (1 returns the nullable form),
 *  - 2 and 3 forward to the coroutine thread-context helpers,
 *  - 4 accepts every string, 5 and any other kind do nothing.
 */
class TypedLookupFunction(val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> {
            val clazz = first as KClass<*>
            val types = second as List<KType>
            // The !! throws NullPointerException when serializersFor returns null, so kind 0 never
            // returns null for that case.
            val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
            clazz.parametrizedSerializerOrNull(serializers) { types[0].classifier }
        }
        1 -> {
            val clazz = first as KClass<*>
            val types = second as List<KType>
            val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
            // If parametrizedSerializer returns null, kind 1 returns null rather than a nullable
            // wrapper.
            clazz.parametrizedSerializerOrNull(serializers) { types[0].classifier }
                ?.let { (it as KSerializer<Any>).nullable }
        }
        // The thread-context folds: 2 counts the ThreadContextElements (returning the element
        // itself when the count so far is 0), 3 finds the first one.
        2 -> {
            val element = second as CoroutineContext.Element
            if (element is ThreadContextElement<*>) {
                val count = first as? Int ?: 1
                if (count == 0) element else count + 1
            } else first
        }
        3 -> (first as ThreadContextElement<*>?) ?: (second as CoroutineContext.Element as? ThreadContextElement<*>)
        // Arguments are only cast, so a wrong type throws ClassCastException; any StringScope with
        // any String yields true.
        4 -> {
            first as StringScope
            second as String
            true
        }
        5 -> {
            first as StringScope
            second as String
            Unit
        }
        else -> {
            first as StringScope
            second as String
            Unit
        }
    }
}
