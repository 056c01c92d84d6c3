package com.free.vpn.proxy.hotspot

/**
 * Serialization goes through OrderResponseV2Serializer, so the serialized form is whatever that
 * serializer writes.
 */
@xc3(with = OrderResponseV2Serializer::class)
data class OrderResponseV2(
	val fields: fq1
) {
	companion object
}
