/*
 * Holds a deserialized list of processings. The serializer constructor fails when the field was
 * not read, and equality, hashing and toString all depend only on that list.
 */
package com.free.vpn.proxy.hotspot

import kotlin.LazyThreadSafetyMode

@SerializableType
class ProcessingConfigResponse {

    @JvmField
    val processings: List<*>

    /** Used by the serializer; bit 0 of [seen] tells whether [processings] was read. */
    constructor(seen: Int, processings: List<*>) {
        // For example, seen = 0 fails the bit test. If throwMissingFieldException returns, a
        // NullPointerException is thrown, so construction never goes on without the field.
        if (1 != (seen and 1)) {
            MiscUtils.throwMissingFieldException(ProcessingConfigResponseSerializer.INSTANCE.descriptor, seen, 1)
            throw NullPointerException()
        }
        this.processings = processings
    }

    constructor(processings: ArrayList<*>) {
        this.processings = processings
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProcessingConfigResponse) {
            return false
        }
        // Two responses are equal exactly when their lists are equal element by element.
        if (processings != other.processings) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return processings.hashCode()
    }

    override fun toString(): String {
        return "ProcessingConfigResponse(processings=$processings)"
    }

    companion object Statics {
        @JvmField
        val Companion = ProcessingConfigResponseCompanion()

        @JvmField
        val childSerializers: Array<Lazy<*>> = arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION, ControllerConfig(12)))
    }
}
