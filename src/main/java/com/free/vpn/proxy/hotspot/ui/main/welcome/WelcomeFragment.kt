package com.free.vpn.proxy.hotspot.ui.main.welcome

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.free.vpn.proxy.hotspot.SettingsStore3
import com.free.vpn.proxy.hotspot.ViewBindingDefaults
import com.free.vpn.proxy.hotspot.app.ContainerViewModelFactory
import com.free.vpn.proxy.hotspot.ui.base.toolbar.ToolbarFragment
import com.free.vpn.proxy.hotspot.viewBinding
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentWelcomeBinding
import kotlinx.coroutines.launch

/**
 * The welcome screen of a new trial user: its counters, and Continue, which marks it shown and
 * goes on to the tutorial's start unless that was shown.
 */
class WelcomeFragment : ToolbarFragment(R.layout.fragment_welcome) {

    private val vb: FragmentWelcomeBinding by viewBinding(FragmentWelcomeBinding::bind, ViewBindingDefaults.emptyCallback)
    private val vm: WelcomeVM by viewModels()
    override val showToolbar = false

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ContainerViewModelFactory(requireContext(), super.defaultViewModelProviderFactory)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.btnWelcomeContinue.setOnClickListener { onWelcomeClick(this, it) }
        viewLifecycleOwner.lifecycleScope.launch {
            vm.viewState.collect {
                vb.usersCount.text = getString(R.string.welcome_users_count, it.allUsersCount)
                vb.connectedCount.text = getString(R.string.welcome_connected_now, it.rightNowConnected)
            }
        }
    }

    companion object {
        @JvmStatic
        fun onWelcomeClick(fragment: WelcomeFragment, view: View) {
            val store = fragment.vm.settingsStore
            store.welcomeScreenShownPref.set(true, SettingsStore3.properties[24])
            val navController = fragment.findNavController()
            navController.popBackStack()
            if (!store.startTutorialShownPref.get(SettingsStore3.properties[25])) {
                navController.navigate(R.id.startTutorialFragment)
            }
        }
    }
}
