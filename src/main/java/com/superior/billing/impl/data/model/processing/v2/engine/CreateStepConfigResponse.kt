package com.superior.billing.impl.data.model.processing.v2.engine

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/** A step of an engine's order creation. */
sealed interface CreateStepConfigResponse {
    sealed interface RedirectStep : CreateStepConfigResponse {
        /** A page that is loaded and scraped by script to reach the payment. */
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
