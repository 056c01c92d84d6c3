package com.free.vpn.proxy.hotspot.ui.billing.preoffer

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.free.vpn.proxy.hotspot.OpenSubscriptionsDirections
import com.free.vpn.proxy.hotspot.TimeFormatter
import com.free.vpn.proxy.hotspot.ViewBindingDefaults
import com.free.vpn.proxy.hotspot.app.ContainerViewModelFactory
import com.free.vpn.proxy.hotspot.ui.base.toolbar.ToolbarFragment
import com.free.vpn.proxy.hotspot.ui.billing.SbsScreenLaunchOrigin
import com.free.vpn.proxy.hotspot.viewBinding
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentPreofferBinding
import kotlinx.coroutines.launch

/** The discount pre-offer: the running discount's countdown, and the way to the subscriptions it applies to. */
class PreofferFragment : ToolbarFragment(R.layout.fragment_preoffer) {

    private val vb: FragmentPreofferBinding by viewBinding(FragmentPreofferBinding::bind, ViewBindingDefaults.emptyCallback)
    private val vm: PreofferFragmentVM by viewModels()
    override val showToolbar = false

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ContainerViewModelFactory(requireContext(), super.defaultViewModelProviderFactory)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.btnGetDiscount.setOnClickListener {
            findNavController().navigate(OpenSubscriptionsDirections(SbsScreenLaunchOrigin.Default, false, false, false, true, false))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            vm.remaining.collect {
                vb.headerSection.preofferTimer.text = TimeFormatter.formatTimer(it)
                vb.discountTimer.text = vb.headerSection.preofferTimer.text
            }
        }
    }
}
