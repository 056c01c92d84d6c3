/*
 * Flattens one analytics step into a string-to-string map. The map holds the event name, then
 * payment fields, then order fields and extras, then app and request details. The payment and
 * order parts add nothing when they are null.
 */
package com.free.vpn.proxy.hotspot

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AnalyticsEvent2(
    val event: String,
    val order: ActionRequest?,
    val payment: ProcessingModel?,
    val requestData: String?,
    val responseData: String?,
    val message: String?,
    val data: String?,
    val timestamp: Long,
    val fromBackgroundService: Boolean,
    val appData: ActionContext,
) : ParamsProvider {
    /**
     * The maps are joined with plus, so on a duplicate key the later map wins. An order extra can
     * replace a fixed order key, and the closing app-data entries replace any earlier key of the
     * same name. A missing data becomes an empty string, while a missing requestData or
     * responseData becomes the text null. stepTsReadable shows only the time of day, in the
     * default locale and time zone.
     */
    override fun getParams(): Map<String, String> {
        return mapOf(
                "event" to event
        ) + (payment?.let {
            mapOf(
                "processingType" to it.type,
                "processingId" to it.id.i0("_"),
                "currency" to RequestUtils.toSafeString(it.currency),
                "mchid" to it.key,
                "tokenData" to it.token
            )
        }.orEmpty()) + (order?.let {
            // amount falls back to originalAmount when null; amount, usdAmount and convertedAmount
            // are always the same formatted value.
            val amount = it.processingAmount ?: it.originalAmount
            // payMethod is the lowercased enum constant name of the order's pay method.
            mapOf(
                "orderSsid" to it.orderSsid,
                "orderRef" to it.orderRef,
                "amount" to RequestUtils.formatAmount(amount),
                "usdAmount" to RequestUtils.formatAmount(amount),
                "convertedAmount" to RequestUtils.formatAmount(amount),
                "originalAmount" to RequestUtils.formatAmount(it.originalAmount),
                "productId" to it.productId,
                "payMethod" to it.payMethodInfo().payMethod.name.lowercase()
        ) + it.orderExtras.associate { param -> param.key to param.value }
        }.orEmpty()) + mapOf(
            "email" to appData.email,
            "phone" to appData.phone,
            "data" to (data ?: ""),
            "requestData" to (requestData ?: "null"),
            "responseData" to (responseData ?: "null"),
            "message" to RequestUtils.toSafeString(message),
            "stepTs" to timestamp.toString(),
            "stepTsReadable" to SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date(timestamp)),
            "fromBackgroundService" to fromBackgroundService.toString(),
            "hasAlipayApp" to appData.hasAlipayApp.toString(),
            "hasWechatApp" to appData.hasWechatApp.toString(),
            "userToken" to appData.accountToken
    )
    }
}
