package com.free.vpn.proxy.hotspot

import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf

/**
 * Writes every FlowItem as a JSON object tagged with a "type" string. Steps without data are
 * written as the tag alone.
 */
object FlowItemSerializer : TypeSerializer<FlowItem> {

    @JvmStatic
    fun encodeTypeOnly(type: String): JsonTree =
        JsonTree(mapOf("type" to JsonNodes.primitiveOf(type)))

    /**
     * A new descriptor is built on every access.
     */
    override val descriptor: SerialTypeDescriptor
        get() = CoroutineLauncher.buildDescriptor("CreateStepConfigResponse", arrayOf(), BuilderLambda(8))

    override fun serialize(encoder: ValueEncoder, value: FlowItem) {
        // Data steps are encoded and decoded again as a JsonTree so the "type" pair can be added
        // beside their own fields. PayMethod3 writes only its stepsByMethod map, so those keys sit
        // at the top level next to "type".
        val obj = when (value) {
            is HttpStep -> (JsonConverter.decode(JsonConverter.encode(value, typeOf<HttpStep>()), typeOf<JsonTree>()) as JsonTree) +
                    ("type" to JsonNodes.primitiveOf("http"))

            is ManualScrapingStep -> (JsonConverter.decode(JsonConverter.encode(value, typeOf<ManualScrapingStep>()), typeOf<JsonTree>()) as JsonTree) +
                    ("type" to JsonNodes.primitiveOf("redirect"))

            is PayMethod3 -> (JsonConverter.decode(JsonConverter.encode(value.stepsByMethod, typeOf<Map<String, FlowItem?>>()), typeOf<JsonTree>()) as JsonTree) +
                    ("type" to JsonNodes.primitiveOf("paymethod_conditional"))

            // Singleton steps carry no fields, so only the tag is written.
            ExternalLaunchStep.instance -> encodeTypeOnly("external_launch")

            AlipayPayMethod -> encodeTypeOnly("alipay_redirect")

            WechatDeeplinkRedirect -> encodeTypeOnly("wechat_redirect")

            is AlipayDeeplinkQrStep -> encodeTypeOnly("alipay_qr_from_deeplink")

            DefaultQrStep -> encodeTypeOnly("alipay_excashier_qr")

            is CommonFlow -> (JsonConverter.decode(JsonConverter.encode(value, typeOf<CommonFlow>()), typeOf<JsonTree>()) as JsonTree) +
                    ("type" to JsonNodes.primitiveOf("common"))

            is CodeUrl -> (JsonConverter.decode(JsonConverter.encode(value, typeOf<CodeUrl>()), typeOf<JsonTree>()) as JsonTree) +
                    ("type" to JsonNodes.primitiveOf("code_url"))

            is UrlTriggerStep -> (JsonConverter.decode(JsonConverter.encode(value, typeOf<UrlTriggerStep>()), typeOf<JsonTree>()) as JsonTree) +
                    ("type" to JsonNodes.primitiveOf("copy_btn"))

            is InnerExcashier -> (JsonConverter.decode(JsonConverter.encode(value, typeOf<InnerExcashier>()), typeOf<JsonTree>()) as JsonTree) +
                    ("type" to JsonNodes.primitiveOf("alipay_inner_excashier"))

            is RedirectSplitStep -> (JsonConverter.decode(JsonConverter.encode(value, typeOf<RedirectSplitStep>()), typeOf<JsonTree>()) as JsonTree) +
                    ("type" to JsonNodes.primitiveOf("redirect_split"))

            else -> throw NoWhenBranchMatchedException()
        }
        encoder.encodeSerializableValue(JsonTree.serializer(), JsonTree(obj))
    }

    override fun deserialize(decoder: ValueDecoder): FlowItem {
        // A bare string is tried first. Any failure, such as meeting an object, gives null and
        // leads to object decoding. Cancellation is rethrown so a cancelled coroutine is not
        // treated as a decode failure.
        val strValue: String? = try {
            decoder.decodeString()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            null
        }

        // A plain string names the step type directly; otherwise the step is a JSON object with a "type" key.
        return when (strValue){
            "external_launch" -> ExternalLaunchStep.instance
            "alipay_redirect" -> AlipayPayMethod
            "wechat_redirect" -> WechatDeeplinkRedirect
            "alipay_qr_from_deeplink" -> AlipayDeeplinkQrStep
            "alipay_excashier_qr" -> DefaultQrStep
            "common" -> CommonFlow()
            "code_url" -> CodeUrl()
            "redirect" -> ManualScrapingStep()
            "redirect_common" -> RedirectPayMethodCommon()
            "copy_btn" -> UrlTriggerStep()
            "http" -> HttpStep()
            "alipay_inner_excashier" -> InnerExcashier()
            else -> {
                // Bare strings cover only steps that can be built from defaults. "redirect_split"
                // and "paymethod_conditional" are read only in object form.
                val jsonObj = decoder.decodeSerializableValue(JsonTree.serializer()).toMap()
                // If "type" is missing this is null, which matches no branch and ends in "Unknown
                // type: null".
                val type = jsonObj["type"]?.let { JsonNodes.asPrimitive(it).content() }
                // The tag is removed so that only the step's own fields are decoded into it.
                val data = jsonObj - "type"

                when (type) {
                    "http" -> JsonConverter.decode(JsonConverter.encode(data, typeOf<Map<String, JsonNode>>()), typeOf<HttpStep>()) as FlowItem
                    "redirect" -> JsonConverter.decode(JsonConverter.encode(data, typeOf<Map<String, JsonNode>>()), typeOf<ManualScrapingStep>()) as FlowItem
                    "redirect_split" -> JsonConverter.decode(JsonConverter.encode(data, typeOf<Map<String, JsonNode>>()), typeOf<RedirectSplitStep>()) as FlowItem
                    "redirect_common" -> JsonConverter.decode(JsonConverter.encode(data, typeOf<Map<String, JsonNode>>()), typeOf<RedirectPayMethodCommon>()) as FlowItem
                    "paymethod_conditional" -> PayMethod3(
                        JsonConverter.decode(JsonConverter.encode(data, typeOf<Map<String, JsonNode>>()), typeOf<Map<String, FlowItem>>()) as Map<String, FlowItem>
                    )
                    "external_launch" -> ExternalLaunchStep.instance
                    "wechat_redirect" -> WechatDeeplinkRedirect
                    "alipay_redirect" -> AlipayPayMethod
                    "alipay_qr_from_deeplink" -> AlipayDeeplinkQrStep
                    "alipay_excashier_qr" -> DefaultQrStep
                    "common" -> JsonConverter.decode(JsonConverter.encode(data, typeOf<Map<String, JsonNode>>()), typeOf<CommonFlow>()) as FlowItem
                    "code_url" -> JsonConverter.decode(JsonConverter.encode(data, typeOf<Map<String, JsonNode>>()), typeOf<CodeUrl>()) as FlowItem
                    "copy_btn" -> JsonConverter.decode(JsonConverter.encode(data, typeOf<Map<String, JsonNode>>()), typeOf<UrlTriggerStep>()) as FlowItem
                    "alipay_inner_excashier" -> JsonConverter.decode(JsonConverter.encode(data, typeOf<Map<String, JsonNode>>()), typeOf<InnerExcashier>()) as FlowItem
                    else -> error("Unknown type: $type")
                }
            }
        }
    }

    /**
     * All instances compare equal, which matches the constant hash code.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlowItemSerializer) return false
        return true
    }

    override fun hashCode(): Int = 1676920254

    override fun toString() = "Serializer"
}
