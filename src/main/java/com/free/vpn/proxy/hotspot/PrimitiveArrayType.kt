/*
 * Names an array type by adding "Array" to its element type's name, so Int gives IntArray.
 */
package com.free.vpn.proxy.hotspot

internal class PrimitiveArrayType : CollectionType {
    override val typeName: String

    constructor(primitive: TypeDescriptor) : super(primitive) {
        this.typeName =
            "${primitive.typeName}Array"
    }
}
