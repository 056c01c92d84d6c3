/*
 * Shows the special-offer price text on the view, passing null to setText when the model has no
 * offer label.
 */
package com.free.vpn.proxy.hotspot

import androidx.appcompat.widget.AppCompatTextView

fun setLabelText(view: AppCompatTextView, model: SubscriptionItemVM) {
    val context = view.context
    var priceText = model.specialOfferLabel
        ?.run { text(model.locale) }
        ?.let { model.buildPriceText(context, it) }
    view.setText(priceText)
}
