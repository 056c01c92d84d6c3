package com.free.vpn.proxy.hotspot.ui.signup.fragments.restore_password

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import com.free.vpn.proxy.hotspot.app.ContainerViewModelFactory
import com.free.vpn.proxy.hotspot.ui.base.toolbar.ToolbarFragment

/**
 * Base of [ResetPasswordFragment], the source form of Hilt's generated base (no Hilt processor
 * runs): its view models come from the graph's view-model factory.
 */
abstract class Hilt_ResetPasswordFragment(@LayoutRes layoutId: Int) : ToolbarFragment(layoutId) {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ContainerViewModelFactory(requireContext(), super.defaultViewModelProviderFactory)
}
