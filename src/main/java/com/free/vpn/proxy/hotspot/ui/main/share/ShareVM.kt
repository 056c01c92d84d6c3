package com.free.vpn.proxy.hotspot.ui.main.share

import androidx.lifecycle.ViewModel
import com.free.vpn.proxy.hotspot.AnalyticsTracker
import com.free.vpn.proxy.hotspot.AppSettings

/**
 * The share screen's data: the signed-in account's promo code as invitation code, and whether the
 * account takes part in the affiliate program (its promo code is of type "affiliate").
 */
class ShareVM(
    private val settings: AppSettings,
    val analytics: AnalyticsTracker
) : ViewModel() {

    /** Null without an account or when the promo code is not a number. */
    val invitationCode: Long?
        get() = settings.account?.user?.promoCode?.code?.toLongOrNull()

    val showAffiliateTab: Boolean
        get() = settings.account?.user?.promoCode?.type == "affiliate"
}
