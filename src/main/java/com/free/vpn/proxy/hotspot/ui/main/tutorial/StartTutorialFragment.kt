package com.free.vpn.proxy.hotspot.ui.main.tutorial

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.free.vpn.proxy.hotspot.StartTutorialClickListener
import com.free.vpn.proxy.hotspot.ViewBindingDefaults
import com.free.vpn.proxy.hotspot.app.ContainerViewModelFactory
import com.free.vpn.proxy.hotspot.ui.base.toolbar.ToolbarFragment
import com.free.vpn.proxy.hotspot.viewBinding
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentStartTutorialBinding

/** The tutorial's start: the primary button starts its steps, the secondary one skips them. */
class StartTutorialFragment : ToolbarFragment(R.layout.fragment_start_tutorial) {

    private val vb: FragmentStartTutorialBinding by viewBinding(FragmentStartTutorialBinding::bind, ViewBindingDefaults.emptyCallback)
    private val vm: StartTutorialViewModel by viewModels()
    override val showToolbar = false

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ContainerViewModelFactory(requireContext(), super.defaultViewModelProviderFactory)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.btnPrimary.setOnClickListener(StartTutorialClickListener(this, 0))
        vb.btnSecondary.setOnClickListener(StartTutorialClickListener(this, 1))
    }

    companion object {
        @JvmStatic
        fun onPrimaryClicked(fragment: StartTutorialFragment, view: View) {
            fragment.vm.startTutorial()
            fragment.findNavController().popBackStack()
        }

        @JvmStatic
        fun onSecondaryClicked(fragment: StartTutorialFragment, view: View) {
            fragment.vm.skipTutorial()
            fragment.findNavController().popBackStack()
        }
    }
}
