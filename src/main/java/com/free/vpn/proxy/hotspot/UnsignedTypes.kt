package com.free.vpn.proxy.hotspot

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor

object UnsignedTypes {

    // Descriptors of the unsigned integer types, which are encoded as inline values.
    val inlineSerializers: Set<SerialDescriptor> = setOf(UInt.serializer().descriptor, ULong.serializer().descriptor, UByte.serializer().descriptor, UShort.serializer().descriptor)

    /**
     * Both checks apply: a descriptor must be inline and also one of the four set members.
     */
    fun isInlinePrimitive(rc: SerialDescriptor) = rc.isInline && rc in inlineSerializers
}
