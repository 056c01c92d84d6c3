/*
 * Reads and writes LibSettingsResponse as a structure of three optional Int fields: max_retries,
 * retry_interval_seconds and refresh_interval_seconds. deserialize reads the fields either in
 * fixed order or by index, recording the ones present in a bit mask that it passes to the
 * constructor. serialize leaves out each field whose value equals its fixed default, unless the
 * format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.free.vpn.proxy.hotspot

import com.superior.billing.impl.data.model.settings.LibSettingsResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object LibSettingsResponseSerializer : GeneratedSerializer<LibSettingsResponse> {
    /**
     * Element order sets the indexes 0, 1 and 2 used by both deserialize and serialize; true marks
     * each element optional, so input may omit it.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.superior.billing.impl.data.model.settings.LibSettingsResponse", this, 3).apply {
            addElement("max_retries", true)
            addElement("retry_interval_seconds", true)
            addElement("refresh_interval_seconds", true)
        }

    /**
     * One Int serializer per element, in the same order as the descriptor.
     */
    public override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer(), Int.serializer(), Int.serializer())

    public override fun deserialize(decoder: Decoder): LibSettingsResponse {
        val descriptor = this.descriptor
        var index: Int
        // Bit mask of the fields that were present in the input
        var seen = 0
        var maxRetries = 0
        var retryIntervalSeconds = 0
        var refreshIntervalSeconds = 0
        val c = decoder.beginStructure(descriptor)
        // When the format reads sequentially, all three elements come in order, so every bit is
        // set: 1 | 2 | 4 = 7.
        if (c.decodeSequentially()) {
            maxRetries = c.decodeIntElement(descriptor, 0)
            retryIntervalSeconds = c.decodeIntElement(descriptor, 1)
            refreshIntervalSeconds = c.decodeIntElement(descriptor, 2)
            seen = 7
        } else {
            var hasMore = true
            while (hasMore) {
                // -1 means there are no more elements; any index above 2 throws
                // UnknownFieldException.
                index = c.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> hasMore = false
                    0 -> {
                        maxRetries = c.decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        retryIntervalSeconds = c.decodeIntElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        refreshIntervalSeconds = c.decodeIntElement(descriptor, 2)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        c.endStructure(descriptor)
        // A field whose bit is unset was missing from the input and is still 0 here; the mask
        // tells the constructor which values were read. For example, input holding only
        // max_retries gives seen = 1.
        return LibSettingsResponse(seen, maxRetries, retryIntervalSeconds, refreshIntervalSeconds)
    }

    public override fun serialize(encoder: Encoder, value: LibSettingsResponse) {
        val descriptor = this.descriptor
        val c = encoder.beginStructure(descriptor)
        // A field is written when the format wants defaults or when its value differs from 10, 300
        // or 3600 in turn; maxRetries = 10 is skipped otherwise.
        if (c.shouldEncodeElementDefault(descriptor, 0) || value.maxRetries != 10) {
            c.encodeIntElement(descriptor, 0, value.maxRetries)
        }
        if (c.shouldEncodeElementDefault(descriptor, 1) || value.retryIntervalSeconds != 300) {
            c.encodeIntElement(descriptor, 1, value.retryIntervalSeconds)
        }
        if (c.shouldEncodeElementDefault(descriptor, 2) || value.refreshIntervalSeconds != 3600) {
            c.encodeIntElement(descriptor, 2, value.refreshIntervalSeconds)
        }
        c.endStructure(descriptor)
    }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
