package com.free.vpn.proxy.hotspot.data.model.config

/**
 * A top-up offer of the account balance config (AccountBalanceOptions.offers): the amount it puts in
 * the top-up field and its texts; selected marks the offer picked on the top-up screen.
 */
data class TopUpOffers(
    val amount: Float?,
    val title: LocalizedText?,
    val subtitle: LocalizedText?,
) {
    var selected: Boolean = false
}
