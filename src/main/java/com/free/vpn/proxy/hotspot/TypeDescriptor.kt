package com.free.vpn.proxy.hotspot

/** A type known by its Kotlin name, e.g. "Int"; PrimitiveArrayType builds its name from one. */
internal interface TypeDescriptor {
    val typeName: String
}
