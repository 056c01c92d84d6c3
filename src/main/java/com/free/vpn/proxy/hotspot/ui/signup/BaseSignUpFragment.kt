package com.free.vpn.proxy.hotspot.ui.signup

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import com.free.vpn.proxy.hotspot.ui.base.toolbar.ToolbarFragment

/**
 * Base of the account-form screens that name it directly (the change of phone number, the change
 * of account data). No Hilt processor runs, so their view models come from the activity's default
 * factory, which is the object graph's view-model factory (as the generated Hilt_ bases give it).
 */
abstract class BaseSignUpFragment(@LayoutRes layoutId: Int) : ToolbarFragment(layoutId) {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
}
