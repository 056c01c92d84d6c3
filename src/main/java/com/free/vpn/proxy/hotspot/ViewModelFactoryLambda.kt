/*
 * Supplies the ViewModelProvider.Factory for a subscription fragment's view models.
 */
package com.free.vpn.proxy.hotspot

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.free.vpn.proxy.hotspot.ui.billing.subscription.base.BaseSubscriptionFragment
import kotlin.jvm.internal.Lambda

class ViewModelFactoryLambda(
    val fragment: BaseSubscriptionFragment,
    val viewModelsLazy: Lazy<ViewModelStoreOwner>,
    val index: Int,
): Lambda<Any?>(0), () -> Any? {
    /**
     * Reading the lazy owner creates it on first use. The owner's default factory is preferred,
     * and the fragment's default factory is used when the owner has none.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return (if (index == 0) viewModelsLazy.value else viewModelsLazy.value).let {
            (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        }?: fragment.defaultViewModelProviderFactory
    }
}
