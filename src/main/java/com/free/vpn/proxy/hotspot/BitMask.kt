package com.free.vpn.proxy.hotspot

class BitMask(val descriptor: rc3, val readIfAbsent: Function2<Any?, Any?, Any?>) {
	val masks: LongArray
	var lowBits: Long

	init {
		// bits past the last element are pre-set
		val size = descriptor.d()
		if (size <= 64) {
			// Shift counts wrap modulo 64, so -1L shl 64 would set every bit; a size of exactly 64
			// needs 0.
			lowBits = if (size == 64) 0 else -1L shl size
			masks = BitMask.EMPTY
		} else {
			lowBits = 0
			// one extra word for every further 64 elements
			masks = LongArray((size - 1) ushr 6)
			val shift = size % 64
			if (shift != 0) {
				// mark the unused high bits of the last word
				masks[masks.size - 1] = -1L shl shift
			}
		}
	}

	companion object {
		@JvmField
		val EMPTY = LongArray(0)
	}
}
