package com.free.vpn.proxy.hotspot

object UnsignedTypes {

    // Descriptors of the unsigned integer types, which are encoded as inline values.
    val inlineSerializers: Set<rc3> = setOf(y04.b, b14.b, v04.b, j14.b)

    /**
     * Both checks apply: a descriptor must be inline and also one of the four set members.
     */
    fun isInlinePrimitive(rc: rc3) = rc.isInline && rc in inlineSerializers
}
