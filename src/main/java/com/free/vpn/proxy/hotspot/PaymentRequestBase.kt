/*
 * Builds payment request strings by expanding placeholders in templates, using values from an
 * order, the app context and processing settings. Each placeholder name maps to a lambda. Fixed
 * resolvers read fields, subclasses add more through additionalResolvers, and function names such
 * as base64, md5 or urlEncoded transform an argument that is itself rendered first. renderTemplate
 * merges these maps and passes them with the text to TemplateStrings.replacePlaceholders.
 */
package com.free.vpn.proxy.hotspot

import android.util.Base64
import com.lanvenor.vpn.oxy.dot.hot.BuildConfig
import java.net.URLDecoder
import java.net.URLEncoder

abstract class PaymentRequestBase(
    val order: ActionRequest,
    val appData: ActionContext,
    val processing: ProcessingModel,
    val payMethodsMapping: Map<String, Any>
) {
    /**
     * A set processingAmount takes precedence over order.originalAmount.
     */
    protected val amount = order.processingAmount ?: order.originalAmount
    /**
     * Empty unless filled. The default additionalResolvers returns this map, so entries put here
     * join every later render.
     */
    protected val templateFunctions: MutableMap<String, (String) -> Any?> = mutableMapOf()

    /**
     * Taken once at construction, so every render of the same request yields the same time value.
     */
    val createdAtMillis: Long = System.currentTimeMillis()
    /**
     * "type" falls back to an empty string for an unmapped pay method. "amount" drops the fraction
     * only for whole values: 10.0 has 10 % 1 = 0, so it renders as 10, while 9.5 stays 9.5.
     * "amount_int" always truncates, so 9.5 gives 9.
     */
    protected val resolvers: Map<String, (String) -> Any?> = MapUtils.of<String, (String) -> Any?>(
        "merchant_id" to { processing.key },
        "type" to { payMethodsMapping[order.payMethod] ?: "" },
        "order_ref" to { order.orderRef },
        "notify_url" to { processing.callbackUrl },
        "return_url" to { processing.callbackUrl },
        "product_name" to { order.productName },
        "amount" to { "${amount.takeIf { it % 1 > 0.00f } ?: amount.toInt()}" },
        "amount_int" to { "${amount.toInt()}" },
        "ip" to { BuildConfig.VERSION_CODE.toString() },
        "param" to { "" },
        "version" to { appData.appVersion },
        "time" to { createdAtMillis.toString() },
        "token" to { processing.token },
        "device" to { "android" },
        "action" to { "subscribe" },
        "subscription_name" to { order.productName },
        "login_key" to { "" },
        "login" to { appData.accountToken },
        "email" to { appData.email },
        "phone" to { "" },
        "account_token" to { appData.accountToken },
        "source" to { "android" },
        "traffic_source" to { "organic" },
        "click_id" to { appData.clickId },
        "invite_code" to { appData.inviteCode },
        "referral_code" to { appData.referralCode },
        "device_id" to { appData.deviceId },
        "has_alipay" to { "${appData.hasAlipayApp}" },
        "has_wechat" to { "${appData.hasWechatApp}" },
        "app_version" to { appData.appVersion },
        "install_date" to { appData.installDate },
        "platform" to { appData.platform },
        "app_name" to { appData.appName },
        "subscription_id" to { order.productId }
    )

    /**
     * Depth counting finds the parenthesis matching the call. For md5('abc(1)') the remainder is
     * abc(1)'), and depth returns to 0 at index 7, leaving abc(1)' before dropLastChar. If the
     * call prefix is absent, substringAfter yields the whole template.
     */
    private fun extractTemplateArgument(template: String, fnName: String): String {
        val start = template.substringAfter("$fnName('")
        var depth = 1
        val end = start.indexOfFirst { char ->
            when (char) {
                '(' -> depth++
                ')' -> depth--
            }
            depth <= 0
        }
        // Without a closing parenthesis the whole remainder is kept
        return (if (end < 0) start else start.substring(0, end)).dropLastChar()
    }

    /** The argument of the call to [fnName] in [expression], itself rendered as a template. */
    private fun renderArgument(expression: String, fnName: String): String =
        renderTemplate(extractTemplateArgument(expression, fnName))

    /**
     * The maps are rebuilt on each call, so later additions to templateFunctions take effect.
     * Because each transform renders its argument first, nested calls expand from the inside out.
     */
    fun renderTemplate(text: String): String {
        val placeholdersMap = MapUtils.merge(resolvers, additionalResolvers())
        val funMap = MapUtils.of<String, (String) -> Any?>(
            "base64" to { expression -> Base64.encodeToString(renderArgument(expression, "base64").toByteArray(), Base64.NO_WRAP) },
            "urlEncoded" to { expression -> URLEncoder.encode(renderArgument(expression, "urlEncoded"), "UTF-8") },
            "uppercase" to { expression -> renderArgument(expression, "uppercase").uppercase() },
            "lowercase" to { expression -> renderArgument(expression, "lowercase").lowercase() },
            "urlDecoded" to { expression -> URLDecoder.decode(renderArgument(expression, "urlDecoded"), "UTF-8") },
            "md5" to { expression -> HotspotUtils.toHexString(HotspotUtils.digestBytes("MD5", renderArgument(expression, "md5"))) },
            "sha1" to { expression -> HotspotUtils.sha1Hex(renderArgument(expression, "sha1")) },
            "sha256" to { expression -> HotspotUtils.toHexString(HotspotUtils.digestBytes("SHA-256", renderArgument(expression, "sha256"))) },
        )

        return TemplateStrings.replacePlaceholders(text, MapUtils.merge(placeholdersMap, funMap))
    }

    /**
     * Subclasses override this to supply extra placeholder resolvers for every render.
     */
    open fun additionalResolvers(): Map<String, (String) -> Any?> {
        return templateFunctions
    }
}
