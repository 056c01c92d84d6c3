package com.free.vpn.proxy.hotspot.ui.billing.subscription

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import com.free.vpn.proxy.hotspot.app.ContainerViewModelFactory
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import com.free.vpn.proxy.hotspot.ui.billing.subscription.base.BaseSubscriptionFragment

/**
 * Base of [SubscriptionsFragment], the source form of Hilt's generated base (no Hilt processor
 * runs): fills its injected fields from the app's object graph when attached; its view models come
 * from the graph's view-model factory.
 */
abstract class Hilt_SubscriptionsFragment(@LayoutRes layoutId: Int) : BaseSubscriptionFragment(layoutId) {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val container = context.appContainer
        val screen = this as SubscriptionsFragment
        screen.trialController = container.trialController.instance()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ContainerViewModelFactory(requireContext(), super.defaultViewModelProviderFactory)
}
