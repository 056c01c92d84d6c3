package com.free.vpn.proxy.hotspot.ui.billing.subscription.new_paywall

import android.content.Context
import androidx.annotation.LayoutRes
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import com.free.vpn.proxy.hotspot.ui.billing.subscription.base.BaseSubscriptionFragment

/**
 * Base of [PaywallSubscriptionsFragment], the source form of Hilt's generated base (no Hilt
 * processor runs): fills its injected fields from the app's object graph when attached.
 */
abstract class Hilt_PaywallSubscriptionsFragment(@LayoutRes layoutId: Int) : BaseSubscriptionFragment(layoutId) {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (this as PaywallSubscriptionsFragment).trialController = context.appContainer.trialController.instance()
    }
}
