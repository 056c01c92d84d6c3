package com.superior.billing.impl.data.model.processing.v2.engine

import com.free.vpn.proxy.hotspot.CodeUrlSerializer
import com.free.vpn.proxy.hotspot.CommonFlowSerializer
import com.free.vpn.proxy.hotspot.FlowItemSerializer
import com.free.vpn.proxy.hotspot.HttpStepResponseKeysSerializer
import com.free.vpn.proxy.hotspot.InnerExcashierSerializer
import com.free.vpn.proxy.hotspot.ManualRedirectStepSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/** A step of an engine's order creation; in JSON an object tagged by "type" (FlowItemSerializer). */
@Serializable(with = FlowItemSerializer::class)
interface CreateStepConfigResponse {
    /** An HTTP request whose response carries the payment URL under one of [HttpStepResponseKeys.paymentUrl]. */
    @Serializable
    data class HttpStep(
        @SerialName("response_keys")
        @Serializable(with = HttpStepResponseKeysSerializer::class)
        val keys: HttpStepResponseKeys = HttpStepResponseKeys(),
    ) : CreateStepConfigResponse {
        data class HttpStepResponseKeys(
            val code: String? = "code",
            val message: String = "msg",
            val payload: ConditionResponse = ConditionResponse(),
            val paymentUrl: List<String> = DEFAULT_PAYMENT_URL_KEYS,
        ) {
            /** Used by the serializer; a clear bit in [seen1] keeps that element's default. */
            constructor(seen1: Int, code: String?, message: String?, payload: ConditionResponse?, paymentUrl: List<String>?) : this(
                if (seen1 and 1 != 0) code else DEFAULT.code,
                if (seen1 and 2 != 0) message!! else DEFAULT.message,
                if (seen1 and 4 != 0) payload!! else DEFAULT.payload,
                if (seen1 and 8 != 0) paymentUrl!! else DEFAULT.paymentUrl,
            )

            companion object {
                private val DEFAULT = HttpStepResponseKeys()

                /** Index 3: payment_url. */
                val childSerializers: Array<Lazy<KSerializer<List<String>>>> = Array(4) {
                    lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) }
                }
            }
        }
    }

    /** A request whose response gives the payment URL, with the step to run for each pay method. */
    @Serializable(with = CommonFlowSerializer::class)
    data class CommonFlow(
        val code: String? = "code",
        val message: String = "msg",
        val codeSuccess: ConditionResponse = ConditionResponse(),
        val paymentUrl: List<String> = DEFAULT_PAYMENT_URL_KEYS,
        val alipayQr: CreateStepConfigResponse? = DefaultQrStep,
        val alipay: CreateStepConfigResponse? = AlipayRedirect,
        val wechat: CreateStepConfigResponse? = null,
        val wechatQr: CreateStepConfigResponse? = null,
        val usdt: CreateStepConfigResponse? = null,
    ) : CreateStepConfigResponse {
        /** Used by the serializer; a clear bit in [seen1] keeps that element's default. */
        constructor(
            seen1: Int, code: String?, message: String?, codeSuccess: ConditionResponse?, paymentUrl: List<String>?,
            alipayQr: CreateStepConfigResponse?, alipay: CreateStepConfigResponse?, wechat: CreateStepConfigResponse?,
            wechatQr: CreateStepConfigResponse?, usdt: CreateStepConfigResponse?,
        ) : this(
            if (seen1 and 1 != 0) code else "code",
            if (seen1 and 2 != 0) message!! else "msg",
            if (seen1 and 4 != 0) codeSuccess!! else ConditionResponse(),
            if (seen1 and 8 != 0) paymentUrl!! else DEFAULT_PAYMENT_URL_KEYS,
            if (seen1 and 16 != 0) alipayQr else DefaultQrStep,
            if (seen1 and 32 != 0) alipay else AlipayRedirect,
            wechat, wechatQr, usdt,
        )

        companion object {
            /** Index 3: payment_url. */
            val lazySerializers: Array<Lazy<KSerializer<List<String>>>> = HttpStep.HttpStepResponseKeys.childSerializers
        }
    }

    /** Opens the payment in an outside app. */
    object ExternalLaunch : CreateStepConfigResponse

    /** Redirects to the Alipay app. */
    object AlipayRedirect : CreateStepConfigResponse

    /** Shows the Alipay deep link as a QR code. */
    object AlipayQrFromDeeplink : CreateStepConfigResponse

    /** Shows the Alipay excashier page's QR code. */
    object DefaultQrStep : CreateStepConfigResponse

    /** The step to run, by pay method. */
    open class PayMethodConditional(val stepsByMethod: Map<String, CreateStepConfigResponse?>) : CreateStepConfigResponse {
        override fun equals(other: Any?): Boolean =
            other is PayMethodConditional && other.javaClass == javaClass && other.stepsByMethod == stepsByMethod

        override fun hashCode(): Int = stepsByMethod.hashCode()

        override fun toString(): String = "PayMethodConditional(stepsByMethod=$stepsByMethod)"
    }

    /** A page whose URL, matched by [urlTrigger], is offered as a copy button. */
    @Serializable
    data class CopyBtn(@SerialName("url_trigger") val urlTrigger: String? = null) : CreateStepConfigResponse

    /** A redirect whose payment page is split into the steps to run for each pay method. */
    @Serializable
    data class RedirectSplit(
        @SerialName("url_trigger") val urlTrigger: String? = null,
        val steps: Map<String, CreateStepConfigResponse> = emptyMap(),
    ) : CreateStepConfigResponse

    interface RedirectStep : CreateStepConfigResponse {
        /** The Alipay excashier page at [url], whose QR code is shown. */
        @Serializable(with = InnerExcashierSerializer::class)
        data class InnerExcashier(val url: String = "/pay/qrcodepc/") : RedirectStep {
            /** Used by the serializer; a clear bit 0 of [seen1] keeps the default path. */
            constructor(seen1: Int, url: String?) : this(if (seen1 and 1 != 0) url!! else "/pay/qrcodepc/")
        }

        /** A page that is loaded and scraped by script to reach the payment. */
        @Serializable(with = ManualRedirectStepSerializer::class)
        data class Manual(
            val target: String = "url",
            val scrapingScript: String? = null,
            val userAgent: String? = "{default}",
            val urlTrigger: String? = null,
            val postProcessing: String? = null,
            val intermediateSteps: List<String>? = null,
        ) : RedirectStep {
            /** Used by the serializer; a clear bit in [seen1] keeps that element's default. */
            constructor(
                seen1: Int, target: String?, scrapingScript: String?, userAgent: String?, urlTrigger: String?,
                postProcessing: String?, intermediateSteps: List<String>?,
            ) : this(
                if (seen1 and 1 != 0) target!! else DEFAULT.target,
                scrapingScript,
                if (seen1 and 4 != 0) userAgent else DEFAULT.userAgent,
                urlTrigger, postProcessing, intermediateSteps,
            )

            companion object {
                private val DEFAULT = Manual()

                /** Index 5: intermediate_steps. */
                val lazyChildSerializers: Array<Lazy<KSerializer<List<String>>>> = Array(6) {
                    lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) }
                }
            }
        }

        /** A redirect whose URL, matched by [urlTrigger], carries the payment code. */
        @Serializable(with = CodeUrlSerializer::class)
        data class CodeUrl(
            val urlTrigger: String = "(/pay/alipay/)|(/pay/wx_?pay/)|(/pay/ali_?scan)|(/pay/wechat/)|(/pay/weixin/)||(/pay/qr_?code/)",
        ) : RedirectStep {
            /** Used by the serializer; a clear bit 0 of [seen1] keeps the default trigger. */
            constructor(seen1: Int, urlTrigger: String?) : this(if (seen1 and 1 != 0) urlTrigger!! else DEFAULT.urlTrigger)

            private companion object {
                val DEFAULT = CodeUrl()
            }
        }
    }
}

/** The response keys that may carry the payment URL. */
val DEFAULT_PAYMENT_URL_KEYS = listOf("payurl", "qrcode", "pay_url", "qrCode", "payUrl", "qr_code")
