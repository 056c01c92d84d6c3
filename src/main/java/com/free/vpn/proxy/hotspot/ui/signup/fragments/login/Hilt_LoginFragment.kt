package com.free.vpn.proxy.hotspot.ui.signup.fragments.login

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import com.free.vpn.proxy.hotspot.app.ContainerViewModelFactory
import com.free.vpn.proxy.hotspot.ui.base.toolbar.ToolbarFragment

/**
 * Base of [LoginFragment], the source form of Hilt's generated base (no Hilt processor
 * runs): its view models come from the graph's view-model factory.
 */
abstract class Hilt_LoginFragment(@LayoutRes layoutId: Int) : ToolbarFragment(layoutId) {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ContainerViewModelFactory(requireContext(), super.defaultViewModelProviderFactory)
}
