/*
 * Serializes ULong values as their signed Long bit pattern, through an inline encoding of the
 * built-in ULong descriptor.
 */
package com.free.vpn.proxy.hotspot

import kotlin.ULong
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ULongSerializer : KSerializer<ULong> {
	override val descriptor: SerialDescriptor = ULong.serializer().descriptor

	override fun deserialize(decoder: Decoder): ULong {
		// Bits are reinterpreted, not range-checked: a stored -1 reads back as
		// 18446744073709551615, and serialize maps it back to -1.
		return decoder.decodeInline(descriptor).decodeLong().toULong()
	}

	override fun serialize(encoder: Encoder, value: ULong) {
		encoder.encodeInline(descriptor).encodeLong(value.toLong())
	}
}
