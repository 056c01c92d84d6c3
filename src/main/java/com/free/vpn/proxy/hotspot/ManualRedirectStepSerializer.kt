/*
 * A kotlinx.serialization serializer for the Manual redirect step that maps six optional keys to
 * its fields. The file-level suppression lets it use the internal GeneratedSerializer and
 * PluginGeneratedSerialDescriptor APIs, as well as Manual's lazyChildSerializers and mask-taking
 * constructor. deserialize records which keys arrived in a bit mask and hands it to Manual.
 * serialize writes a field only when the encoder asks for defaults or the value differs from its
 * default.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.free.vpn.proxy.hotspot

import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse.RedirectStep.Manual
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ManualRedirectStepSerializer : GeneratedSerializer<Manual> {
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * The order of these elements fixes indices 0 to 5, which childSerializers, deserialize and
     * serialize all use; every element is marked optional, so a missing key is not an error.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse.RedirectStep.Manual", this, 6).apply {
        addElement("target", true)
        addElement("scraping_js", true)
        addElement("user_agent", true)
        addElement("url_trigger", true)
        addElement("post_processing", true)
        addElement("intermediate_steps", true)
    }

    /**
     * Only index 5 takes Manual's lazily created serializer; the other five are String
     * serializers, and target is the only one that is not nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = Manual.lazyChildSerializers
        return arrayOf(
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            lazySerializers[5].value.nullable
        )
    }

    /**
     * Each field is read into a local and bit i of mask is set for index i, so Manual can tell
     * supplied fields from absent ones and fill defaults; JSON with only target and user_agent
     * gives mask 1 or 4 = 5.
     */
    override fun deserialize(decoder: Decoder): Manual {
        val desc = descriptor
        var target: Any? = null
        val composite = decoder.beginStructure(desc)
        var mask: Int = 0
        var scrapingScript: Any? = null
        var urlTrigger: Any? = null
        var postProcessing: Any? = null
        var intermediateSteps: Any? = null
        var userAgent: Any? = null
        val lazySerializers = Manual.lazyChildSerializers
        // In sequential mode the format supplies all six elements in order, so every bit is set at
        // once: 63 is binary 111111.
        if (composite.decodeSequentially()) {
            target = composite.decodeStringElement(desc, 0)
            mask = 63
            scrapingScript = composite.decodeNullableSerializableElement(desc, 1, String.serializer(), scrapingScript as String?)
            userAgent = composite.decodeNullableSerializableElement(desc, 2, String.serializer(), userAgent as String?)
            urlTrigger = composite.decodeNullableSerializableElement(desc, 3, String.serializer(), urlTrigger as String?)
            postProcessing = composite.decodeNullableSerializableElement(desc, 4, String.serializer(), postProcessing as String?)
            intermediateSteps = composite.decodeNullableSerializableElement(desc, 5, lazySerializers[5].value, intermediateSteps)
        } else {
            var reading = true
            while (reading) {
                // Index -1 marks the end of the object; an index outside 0 to 5 throws
                // UnknownFieldException.
                when (val index = composite.decodeElementIndex(desc)) {
                    -1 -> reading = false
                    0 -> { target = composite.decodeStringElement(desc, 0)
                        mask = mask or 1 }
                    1 -> { scrapingScript = composite.decodeNullableSerializableElement(desc, 1, String.serializer(), scrapingScript as String?)
                        mask = mask or 2 }
                    2 -> { userAgent = composite.decodeNullableSerializableElement(desc, 2, String.serializer(), userAgent as String?)
                        mask = mask or 4 }
                    3 -> { urlTrigger = composite.decodeNullableSerializableElement(desc, 3, String.serializer(), urlTrigger as String?)
                        mask = mask or 8 }
                    4 -> { postProcessing = composite.decodeNullableSerializableElement(desc, 4, String.serializer(), postProcessing as String?)
                        mask = mask or 16 }
                    5 -> { intermediateSteps = composite.decodeNullableSerializableElement(desc, 5, lazySerializers[5].value, intermediateSteps)
                        mask = mask or 32 }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure must come after all reads so the decoder can close the object.
        composite.endStructure(desc)
        // The unchecked cast to List<String> relies on element 5 having been decoded with Manual's
        // own serializer for that slot.
        @Suppress("UNCHECKED_CAST")
        return Manual(mask, target as String?, scrapingScript as String?, userAgent as String?, urlTrigger as String?, postProcessing as String?, intermediateSteps as List<String>?)
    }

    override fun serialize(encoder: Encoder, value: Manual) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        val lazySerializers = Manual.lazyChildSerializers
        // Each field is written when the encoder wants defaults or the value differs from the
        // default checked here: "url" for target, "{default}" for user_agent and null for the
        // rest.
        if (composite.shouldEncodeElementDefault(desc, 0) || value.target != "url") {
            composite.encodeStringElement(desc, 0, value.target)
        }
        if (composite.shouldEncodeElementDefault(desc, 1) || value.scrapingScript != null) {
            composite.encodeNullableSerializableElement(desc, 1, String.serializer(), value.scrapingScript)
        }
        if (composite.shouldEncodeElementDefault(desc, 2) || value.userAgent != "{default}") {
            composite.encodeNullableSerializableElement(desc, 2, String.serializer(), value.userAgent)
        }
        if (composite.shouldEncodeElementDefault(desc, 3) || value.urlTrigger != null) {
            composite.encodeNullableSerializableElement(desc, 3, String.serializer(), value.urlTrigger)
        }
        if (composite.shouldEncodeElementDefault(desc, 4) || value.postProcessing != null) {
            composite.encodeNullableSerializableElement(desc, 4, String.serializer(), value.postProcessing)
        }
        if (composite.shouldEncodeElementDefault(desc, 5) || value.intermediateSteps != null) {
            composite.encodeNullableSerializableElement(desc, 5, lazySerializers[5].value, value.intermediateSteps)
        }
        composite.endStructure(desc)
    }
}
