package com.free.vpn.proxy.hotspot

/** A type that holds elements of another type, as PrimitiveArrayType holds its primitive. */
internal abstract class CollectionType(val elementType: TypeDescriptor) : TypeDescriptor
