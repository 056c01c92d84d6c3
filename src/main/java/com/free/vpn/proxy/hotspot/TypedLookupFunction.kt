package com.free.vpn.proxy.hotspot

import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.ThreadContextKt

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
            val types = second as List<*>
            // The !! throws NullPointerException when serializersFor returns null, so kind 0 never
            // returns null for that case.
            val serializers = TypeSerializers.serializersFor(EmptyModule.instance, types, true)!!
            TypeSerializers.parametrizedSerializer(clazz, serializers, TypeListFunction(types, 2))
        }
        1 -> {
            val clazz = first as KClass<*>
            val types = second as List<*>
            val serializers = TypeSerializers.serializersFor(EmptyModule.instance, types, true)!!
            // If parametrizedSerializer returns null, kind 1 returns null rather than a nullable
            // wrapper.
            TypeSerializers.parametrizedSerializer(clazz, serializers, TypeListFunction(types, 3))
                ?.let { TypeSerializers.nullable(it) }
        }
        2 -> ThreadContextKt.b(first, second as CoroutineContext.Element)
        3 -> ThreadContextKt.a(first as ThreadContextElement<*>?, second as CoroutineContext.Element)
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
