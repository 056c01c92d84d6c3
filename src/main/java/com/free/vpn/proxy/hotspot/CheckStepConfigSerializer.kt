/*
 * Reads and writes HttpCheckStep with kotlinx.serialization, treating its single element,
 * "response_keys", as optional and delegating it to CheckStepConfigSerializerHelper. Deserializing
 * records whether the key was present in a one-bit mask and passes that mask to the HttpCheckStep
 * constructor along with the decoded value, which may be null. Serializing leaves the key out when
 * it equals a freshly built HttpStepResponseKeys, unless the format asks for defaults. The
 * descriptor built once in init is shared by both directions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.free.vpn.proxy.hotspot

import com.superior.billing.impl.data.model.processing.v2.engine.CheckStepConfigResponse.HttpCheckStep
import com.superior.billing.impl.data.model.processing.v2.engine.CheckStepConfigResponse.HttpCheckStep.HttpStepResponseKeys
import kotlin.jvm.internal.Intrinsics
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CheckStepConfigSerializer : GeneratedSerializer<HttpCheckStep> {
    override val descriptor: SerialDescriptor

    init {
        val on = PluginGeneratedSerialDescriptor(
            "com.superior.billing.impl.data.model.processing.v2.engine.CheckStepConfigResponse.HttpCheckStep",
            this, 1
        )
        // Passing true marks the element optional, so input without it still decodes.
        on.addElement("response_keys", true)
        descriptor = on
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(CheckStepConfigSerializerHelper)
    }

    override fun deserialize(decoder: Decoder): HttpCheckStep {
        val descriptor = this.descriptor
        val endStructure = decoder.beginStructure(descriptor)
        // Bit mask of the elements actually present in the input.
        var seen = 1
        var obj: Any? = null
        // Sequential mode guarantees that every element comes in order, so the mask stays at 1 and
        // element 0 is read once.
        if (endStructure.decodeSequentially()) {
            obj = endStructure.decodeSerializableElement(
                this.descriptor,
                0,
                CheckStepConfigSerializerHelper,
                null
            )
        } else {
            var i = 1
            // Starts from 0 so an absent key leaves bit 0 clear.
            seen = 0
            while (i != 0) {
                val decodeElementIndex = endStructure.decodeElementIndex(this.descriptor)
                // -1 is the decoder's end-of-structure signal.
                if (decodeElementIndex == -1) {
                    i = 0
                } else if (decodeElementIndex == 0) {
                    // The previously decoded value is passed back, so a repeated key replaces or
                    // merges into the earlier one.
                    obj = endStructure.decodeSerializableElement(descriptor, 0, CheckStepConfigSerializerHelper, obj)
                    seen = 1
                } else {
                    // Only indices the descriptor lacks reach this point, and the descriptor has a
                    // single element.
                    throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        endStructure.endStructure(descriptor)
        // For example, {} yields mask 0 with null keys, while {"response_keys":{...}} yields mask
        // 1 with the decoded keys.
        return HttpCheckStep(seen, obj as HttpStepResponseKeys?)
    }

    override fun serialize(encoder: Encoder, value: HttpCheckStep) {
        val descriptor = this.descriptor
        val beginStructure = encoder.beginStructure(this.descriptor)
        // keys equal to a default HttpStepResponseKeys() are omitted unless the format asks for
        // defaults to be written.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(
                value.keys,
                HttpStepResponseKeys()
            )
        ) {
            beginStructure.encodeSerializableElement(this.descriptor, 0, CheckStepConfigSerializerHelper, value.keys)
        }
        beginStructure.endStructure(descriptor)
    }

    /**
     * HttpCheckStep is not generic, so there are no type-argument serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
