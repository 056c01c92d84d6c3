/*
 * Resolves one template placeholder for a payment request: each instance is bound to a
 * PaymentRequestBase and a fixed caseIndex, and invoke receives the placeholder text. Low indices
 * read order or device fields directly; higher ones build composite strings, format the creation
 * time, or render an embedded argument and transform it.
 */
package com.free.vpn.proxy.hotspot

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// caseIndex selects which placeholder value is produced
internal class PlaceholderResolver(private val context: PaymentRequestBase, private val caseIndex: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // The cast runs for every caseIndex, so a non-String value throws even in cases that never
        // read str.
        val str = value as String
        val preview = context.order
        val device = context.appData
        return when (caseIndex) {
            0 -> context.processing.returnUrl
            1 -> device.appId
            // Looks up the selected offer's payment method in the mapping; an unmapped method
            // resolves to an empty string.
            2 -> context.payMethodsMapping[preview.selectedOffer().paymentMethod] ?: ""
            3 -> device.appVersion
            4 -> device.osVersion
            5 -> device.language
            6 -> device.country
            7 -> device.deviceId
            8 -> device.deviceModel
            9 -> device.platform
            10 -> device.versionCode.toString()
            11 -> device.timeZoneOffset.toString()
            12 -> device.installId
            13 -> preview.merchantId
            14 -> device.packageName
            15 -> device.email
            16 -> device.advertisingId
            17 -> preview.currency
            18, 19 -> RequestUtils.nullToEmpty(context.processing.extraParams) + ("get_param" to RequestUtils.buildOrderQuery(preview, device))
            20 -> preview.merchantId + "_" + preview.id
            21 -> {
                val createdAt = context.createdAtMillis
                // For str "time('yyyy-MM-dd')" group 1 is yyyy-MM-dd and the creation time is
                // formatted with it in the default locale; without that pattern the raw
                // millisecond count is returned.
                val group = Regex("time\\('([^']+)'\\)").find(str)?.groups?.get(1)?.value
                group?.let { format ->
                    SimpleDateFormat(format, Locale.getDefault()).format(Date(createdAt))
                } ?: createdAt.toString()
            }
            22 -> RequestUtils.formatAmount(context.amount)
            // Converts to minor units rounded to the nearest whole, so a product such as 1998.9999
            // from an amount of 19.99 becomes "1999".
            23 -> Math.rint((context.amount * 100).toDouble()).toFloat().toInt().toString()
            24 -> {
                val stringBuilder = StringBuilder()
                // Builds a colon-joined record such as "1:42:2:<order id>:3:<product
                // id>:4:<email>:", then "<name>:<value>:" for each param with a field, then the 7
                // and 8 entries; the leading 1 or 0 marks whether userId is all digits.
                stringBuilder.append((if (RequestUtils.isDigits(device.userId)) 1 else 0).toString() + ":" + device.userId + ":")
                stringBuilder.append("2:" + preview.id + ":")
                stringBuilder.append("3:" + preview.selectedOffer().product.id + ":")
                stringBuilder.append("4:" + device.email + ":")
                preview.params.filter { it.field != null }.forEach {
                    stringBuilder.append(it.field!!.name + ":" + it.value + ":")
                }
                stringBuilder.append("7:" + device.packageName + ":")
                stringBuilder.append("8:" + device.installId)
                val sb = stringBuilder.toString()

                val encoded = ByteEncoding.encode(
                    ByteEncoding.DEFAULT,
                    sb.encodeToBytes(Charsets.UTF_8)
                )
                // The builder is cleared and reused only to return the encoded text.
                stringBuilder.setLength(0)
                stringBuilder.append(encoded).toString()
            }
            25 -> {
                // Cases 25 onward pull the named argument out of str, pass it through
                // context.renderTemplate, then transform the rendered text.
                val b64Content = PaymentRequestBase.extractTemplateArgument(str, "base64")
                val renderedInput = context.renderTemplate(b64Content)

                val encodeToBase64 = ByteEncoding.encode(
                    ByteEncoding.DEFAULT,
                    renderedInput.encodeToBytes(Charsets.UTF_8)
                )

                encodeToBase64
            }
            26 -> {
                val urlEncodedContent = PaymentRequestBase.extractTemplateArgument(str, "urlEncoded")
                val renderedInput = context.renderTemplate(urlEncodedContent)

                val encodedInput = LinkCodec.encode(renderedInput, null)

                encodedInput
            }
            27 -> {
                val uppercaseContent = PaymentRequestBase.extractTemplateArgument(str, "uppercase")
                val renderedInput = context.renderTemplate(uppercaseContent)

                // uppercase() and lowercase() use the invariant locale, so results do not vary
                // with device language.
                renderedInput.uppercase()
            }
            28 -> {
                val lowercaseContent = PaymentRequestBase.extractTemplateArgument(str, "lowercase")
                val renderedInput = context.renderTemplate(lowercaseContent)

                renderedInput.lowercase()
            }
            else -> {
                // Reached by caseIndex 29 and any other unlisted value, including negatives.
                val urlDecodedContent = PaymentRequestBase.extractTemplateArgument(str, "urlDecoded")
                val renderedInput = context.renderTemplate(urlDecodedContent)

                LinkCodec.decode(renderedInput)
            }
        }
    }
}
