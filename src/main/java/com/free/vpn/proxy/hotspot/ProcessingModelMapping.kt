package com.free.vpn.proxy.hotspot

import com.superior.billing.impl.data.model.processing.common.ProcessingDTO

/**
 * The processing as the engine uses it, or null when the config entry lacks its id or type or names
 * no known flow. [ProcessingDTO.flows] is matched to a [PaymentFlow] name ignoring case and
 * separators ("alipay_qr" is AlipayQr); availability is a comma-separated list of tags.
 */
fun ProcessingDTO.toProcessingModel(): ProcessingModel? {
    val id = id ?: return null
    val type = type ?: return null
    val flowName = flows?.filter { it.isLetterOrDigit() }?.lowercase() ?: return null
    val flow = PaymentFlow.entries.firstOrNull { it.name.lowercase() == flowName } ?: return null
    return ProcessingModel(
        id = id,
        enabled = enabled ?: true,
        flow = flow,
        type = type,
        currency = currency,
        availability = availability?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty(),
        key = key.orEmpty(),
        token = token.orEmpty(),
        callbackUrl = callbackUrl,
        createOrderUrl = createOrderUrl,
        checkOrderUrl = checkOrderUrl,
        fallback = fallback ?: false,
        trackDatafeed = trackDatafeed ?: false,
        weight = weight ?: 1,
        commission = commission ?: 0f,
        minPrice = minPrice,
        maxPrice = maxPrice,
    )
}
