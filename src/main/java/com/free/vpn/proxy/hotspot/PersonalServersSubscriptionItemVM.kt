/*
 * Holds one personal-server subscription option, built either field by field or from a config item
 * with fallbacks for missing values. selected starts out equal to default and can change
 * afterwards.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.PersonalServerSubscriptionItem

import java.util.Locale

data class PersonalServersSubscriptionItemVM(
    val productIdSuffix: String,
    val period: String,
    val price: Float,
    val confId: String,
    val special: Boolean,
    val locale: Locale,
    val titleBundle: TextBundle?,
    val subtitleBundle: TextBundle?,
    val descriptionBundle: TextBundle?,
    val default: Boolean,
    val currency: String? = null,
) {
    /**
     * Because it is declared in the body, selected is left out of the data class's equals,
     * hashCode, copy and toString.
     */
    var selected: Boolean = default

    /**
     * A null suffix, period or amount falls back to "l1", "1month" and 0f, and currency stays
     * null. The title and subtitle bundles are created only when nameEN or subtitleEN is set, and
     * the description bundle only when descriptionCN is set.
     */
    constructor(
        configId: String,
        item: PersonalServerSubscriptionItem,
        locale: Locale,
    ) : this(
        productIdSuffix = item.productIdSuffix ?: "l1",
        period = item.period ?: "1month",
        price = item.amount?.toFloat() ?: 0f,
        confId = configId,
        special = item.special,
        locale = locale,
        titleBundle =
            item.nameEN?.let { TextBundle(item.nameEN, item.nameCN) },
        subtitleBundle =
            item.subtitleEN?.let { TextBundle(item.subtitleEN, item.subtitleCN) },
        descriptionBundle =
            item.descriptionCN?.let { TextBundle(item.descriptionEN, item.descriptionCN) },
        default = item.`default`,
    )
}
