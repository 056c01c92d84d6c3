package com.free.vpn.proxy.hotspot.ui.signup.country

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import com.free.vpn.proxy.hotspot.app.ContainerViewModelFactory
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment

/**
 * Base of [SelectCountryPhoneDialog], the source form of Hilt's generated base (no Hilt processor runs):
 * its view models come from the app graph's view-model factory.
 */
abstract class Hilt_SelectCountryPhoneDialog(@LayoutRes layoutId: Int) : BaseDialogFragment(layoutId) {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ContainerViewModelFactory(requireContext(), super.defaultViewModelProviderFactory)
}
