package com.free.vpn.proxy.hotspot.ui.main.profile.account_balance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.free.vpn.proxy.hotspot.ComposeLambda
import com.free.vpn.proxy.hotspot.HotspotUtils
import com.free.vpn.proxy.hotspot.app.ContainerViewModelFactory
import com.free.vpn.proxy.hotspot.ui.base.toolbar.ToolbarFragment

/**
 * The account balance's details (the profile's details button): the auto-renewal switch and the
 * account's transactions, drawn in Compose by HotspotUtils.BalanceDetailsScreen.
 */
class AccountBalanceDetailsFragment : ToolbarFragment(0) {

    val vm: AccountBalanceDetailsVM by viewModels()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ContainerViewModelFactory(requireContext(), super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            @Suppress("UNCHECKED_CAST")
            setContent(composableLambdaInstance(-1, true, ComposeLambda(this@AccountBalanceDetailsFragment, 0, 0)) as @Composable () -> Unit)
        }

    companion object {
        /** The screen's content (ComposeLambda kind 0). */
        @Composable
        @JvmStatic
        fun renderContent(fragment: AccountBalanceDetailsFragment, changed: Int): Any {
            HotspotUtils.BalanceDetailsScreen(fragment.vm)
            return Unit
        }
    }
}
