/*
 * Wraps a raw JSON object, encoded and decoded by OrderResponseV2Serializer instead of generated
 * code.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable(with = OrderResponseV2Serializer::class)
data class OrderResponseV2(
	val fields: JsonObject
) {
	companion object
}
