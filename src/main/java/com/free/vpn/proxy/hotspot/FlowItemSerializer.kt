/*
 * Converts payment step configurations to and from tagged JSON for kotlinx.serialization.
 * serialize chooses a tag for each known step subtype. For steps with data, it turns the step into
 * a JsonObject with a JsonConverter encode-then-decode round trip and adds the tag. deserialize
 * first tries to read a bare tag string. If that fails, it reads a whole object, removes "type"
 * and converts the remaining fields into the matching subtype through JsonConverter in the same
 * way. The tag strings in serialize and in both when blocks of deserialize must stay in step, or a
 * written step cannot be read back.
 */
package com.free.vpn.proxy.hotspot

import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse
import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse.AlipayQrFromDeeplink
import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse.AlipayRedirect
import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse.CommonFlow
import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse.CopyBtn
import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse.DefaultQrStep
import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse.ExternalLaunch
import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse.HttpStep
import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse.PayMethodConditional
import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse.RedirectSplit
import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse.RedirectStep.CodeUrl
import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse.RedirectStep.InnerExcashier
import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse.RedirectStep.Manual
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

/**
 * Writes every CreateStepConfigResponse as a JSON object tagged with a "type" string. Steps without data are
 * written as the tag alone.
 */
object FlowItemSerializer : KSerializer<CreateStepConfigResponse> {

    /**
     * Builds a one-entry object, for example encodeTypeOnly("alipay_redirect") gives
     * {"type":"alipay_redirect"}. It is used for the singleton steps that carry no fields.
     */
    @JvmStatic
    fun encodeTypeOnly(type: String): JsonObject =
        JsonObject(mapOf("type" to JsonPrimitive(type)))

    /**
     * The getter builds a new descriptor on every read, with a serial name and no elements. The
     * real shape is written through JsonObject.serializer() in serialize.
     */
    override val descriptor: SerialDescriptor
        get() = buildClassSerialDescriptor("CreateStepConfigResponse")

    /**
     * Only the listed subtypes are handled. Any other CreateStepConfigResponse reaches the else
     * branch and throws NoWhenBranchMatchedException.
     */
    override fun serialize(encoder: Encoder, value: CreateStepConfigResponse) {
        // Data steps are encoded and decoded again as a JsonObject so the "type" pair can be added
        // beside their own fields. PayMethodConditional writes only its stepsByMethod map, so those keys sit
        // at the top level next to "type".
        val obj = when (value) {
            is HttpStep -> (JsonConverter.decode(JsonConverter.encode(value, typeOf<HttpStep>()), typeOf<JsonObject>()) as JsonObject) +
                    ("type" to JsonPrimitive("http"))

            is Manual -> (JsonConverter.decode(JsonConverter.encode(value, typeOf<Manual>()), typeOf<JsonObject>()) as JsonObject) +
                    ("type" to JsonPrimitive("redirect"))

            is PayMethodConditional -> (JsonConverter.decode(JsonConverter.encode(value.stepsByMethod, typeOf<Map<String, CreateStepConfigResponse?>>()), typeOf<JsonObject>()) as JsonObject) +
                    ("type" to JsonPrimitive("paymethod_conditional"))

            // Singleton steps are matched by equality against their single instance, not by an is
            // check, and become a tag-only object.
            ExternalLaunch -> encodeTypeOnly("external_launch")

            AlipayRedirect -> encodeTypeOnly("alipay_redirect")

            WechatDeeplinkRedirect.INSTANCE -> encodeTypeOnly("wechat_redirect")

            AlipayQrFromDeeplink -> encodeTypeOnly("alipay_qr_from_deeplink")

            // This tag, alipay_excashier_qr, is the same one deserialize maps back to
            // DefaultQrStep.
            DefaultQrStep -> encodeTypeOnly("alipay_excashier_qr")

            is CommonFlow -> (JsonConverter.decode(JsonConverter.encode(value, typeOf<CommonFlow>()), typeOf<JsonObject>()) as JsonObject) +
                    ("type" to JsonPrimitive("common"))

            is CodeUrl -> (JsonConverter.decode(JsonConverter.encode(value, typeOf<CodeUrl>()), typeOf<JsonObject>()) as JsonObject) +
                    ("type" to JsonPrimitive("code_url"))

            is CopyBtn -> (JsonConverter.decode(JsonConverter.encode(value, typeOf<CopyBtn>()), typeOf<JsonObject>()) as JsonObject) +
                    ("type" to JsonPrimitive("copy_btn"))

            is InnerExcashier -> (JsonConverter.decode(JsonConverter.encode(value, typeOf<InnerExcashier>()), typeOf<JsonObject>()) as JsonObject) +
                    ("type" to JsonPrimitive("alipay_inner_excashier"))

            is RedirectSplit -> (JsonConverter.decode(JsonConverter.encode(value, typeOf<RedirectSplit>()), typeOf<JsonObject>()) as JsonObject) +
                    ("type" to JsonPrimitive("redirect_split"))

            else -> throw NoWhenBranchMatchedException()
        }
        // Adding a pair to a JsonObject yields a plain Map, so obj is wrapped in a new JsonObject
        // before JsonObject.serializer() writes it. That serializer works only with a JSON
        // encoder.
        encoder.encodeSerializableValue(JsonObject.serializer(), JsonObject(obj))
    }

    override fun deserialize(decoder: Decoder): CreateStepConfigResponse {
        // When decodeString throws because the value is not a string, the exception is dropped and
        // strValue becomes null, which leads to the object branch below.
        val strValue: String? = try {
            decoder.decodeString()
        } catch (e: Exception) {
            // Cancellation is rethrown rather than swallowed, so it is not mistaken for a
            // non-string value.
            if (e is CancellationException) throw e
            null
        }

        // A plain string names the step type directly; otherwise the step is a JSON object with a "type" key.
        return when (strValue){
            "external_launch" -> ExternalLaunch
            "alipay_redirect" -> AlipayRedirect
            "wechat_redirect" -> WechatDeeplinkRedirect.INSTANCE
            "alipay_qr_from_deeplink" -> AlipayQrFromDeeplink
            "alipay_excashier_qr" -> DefaultQrStep
            "common" -> CommonFlow()
            "code_url" -> CodeUrl()
            "redirect" -> Manual()
            "redirect_common" -> RedirectPayMethodCommon()
            "copy_btn" -> CopyBtn()
            "http" -> HttpStep()
            "alipay_inner_excashier" -> InnerExcashier()
            else -> {
                // This branch runs when strValue is null or is a string not listed above. For
                // example, {"type":"code_url","a":1} gives type "code_url" and data {"a":1}.
                val jsonObj = decoder.decodeSerializableValue(JsonObject.serializer()).toMap()
                // type is null when the key is missing, which ends in the "Unknown type" error.
                // jsonPrimitive throws if "type" holds an object or an array.
                val type = jsonObj["type"]?.let { it.jsonPrimitive.content }
                // The tag is removed so that the map passed on holds only the subtype's own
                // fields.
                val data = jsonObj - "type"

                // Tags for fieldless steps return their singletons and ignore data. For
                // paymethod_conditional, every remaining key is a pay method mapped to a step,
                // which mirrors how serialize writes stepsByMethod at the top level.
                when (type) {
                    "http" -> JsonConverter.decode(JsonConverter.encode(data, typeOf<Map<String, JsonElement>>()), typeOf<HttpStep>()) as CreateStepConfigResponse
                    "redirect" -> JsonConverter.decode(JsonConverter.encode(data, typeOf<Map<String, JsonElement>>()), typeOf<Manual>()) as CreateStepConfigResponse
                    "redirect_split" -> JsonConverter.decode(JsonConverter.encode(data, typeOf<Map<String, JsonElement>>()), typeOf<RedirectSplit>()) as CreateStepConfigResponse
                    "redirect_common" -> JsonConverter.decode(JsonConverter.encode(data, typeOf<Map<String, JsonElement>>()), typeOf<RedirectPayMethodCommon>()) as CreateStepConfigResponse
                    "paymethod_conditional" -> PayMethodConditional(
                        JsonConverter.decode(JsonConverter.encode(data, typeOf<Map<String, JsonElement>>()), typeOf<Map<String, CreateStepConfigResponse>>()) as Map<String, CreateStepConfigResponse>
                    )
                    "external_launch" -> ExternalLaunch
                    "wechat_redirect" -> WechatDeeplinkRedirect.INSTANCE
                    "alipay_redirect" -> AlipayRedirect
                    "alipay_qr_from_deeplink" -> AlipayQrFromDeeplink
                    "alipay_excashier_qr" -> DefaultQrStep
                    "common" -> JsonConverter.decode(JsonConverter.encode(data, typeOf<Map<String, JsonElement>>()), typeOf<CommonFlow>()) as CreateStepConfigResponse
                    "code_url" -> JsonConverter.decode(JsonConverter.encode(data, typeOf<Map<String, JsonElement>>()), typeOf<CodeUrl>()) as CreateStepConfigResponse
                    "copy_btn" -> JsonConverter.decode(JsonConverter.encode(data, typeOf<Map<String, JsonElement>>()), typeOf<CopyBtn>()) as CreateStepConfigResponse
                    "alipay_inner_excashier" -> JsonConverter.decode(JsonConverter.encode(data, typeOf<Map<String, JsonElement>>()), typeOf<InnerExcashier>()) as CreateStepConfigResponse
                    else -> error("Unknown type: $type")
                }
            }
        }
    }

    /**
     * Any FlowItemSerializer counts as equal. Being an object, it has just one instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlowItemSerializer) return false
        return true
    }

    /**
     * The hash is a constant, matching equals, which treats every FlowItemSerializer as the same.
     */
    override fun hashCode(): Int = 1676920254

    override fun toString() = "Serializer"
}
