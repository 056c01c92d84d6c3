package com.free.vpn.proxy.hotspot.ui.websites

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import com.free.vpn.proxy.hotspot.app.ContainerViewModelFactory
import com.free.vpn.proxy.hotspot.ui.base.BaseDialog

/**
 * Base of [WebsitesDialog], the source form of Hilt's generated base (no Hilt processor runs):
 * its view models come from the app graph's view-model factory.
 */
abstract class Hilt_WebsitesDialog(@LayoutRes layoutId: Int) : BaseDialog(layoutId) {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ContainerViewModelFactory(requireContext(), super.defaultViewModelProviderFactory)
}
