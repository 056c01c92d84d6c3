package com.free.vpn.proxy.hotspot.ui.main.settings

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import com.free.vpn.proxy.hotspot.app.ContainerViewModelFactory
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import com.free.vpn.proxy.hotspot.ui.base.toolbar.ToolbarFragment

/**
 * Base of [SettingsFragment], the source form of Hilt's generated base (no Hilt processor runs):
 * fills its injected fields from the app's object graph when attached; its view models come from
 * the graph's view-model factory.
 */
abstract class Hilt_SettingsFragment(@LayoutRes layoutId: Int) : ToolbarFragment(layoutId) {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val container = context.appContainer
        val screen = this as SettingsFragment
        screen.settings = container.settingsStore.instance()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ContainerViewModelFactory(requireContext(), super.defaultViewModelProviderFactory)
}
