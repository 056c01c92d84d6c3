/*
 * Shows a confirmation screen once a trial is activated, and returns to the previous screen when
 * the connect button is pressed. Hilt injects settings and router before onCreate runs. onCreate
 * then writes the "prs_dialog" flag as true each time the fragment is created, including after
 * recreation. onViewCreated binds the button and fills the title and note from string resources.
 */
package com.free.vpn.proxy.hotspot.ui.signup.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController

import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentTrialActivatedBinding
import com.free.vpn.proxy.hotspot.AppRouter
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.AppSettingsImpl
import com.free.vpn.proxy.hotspot.ResourceText
import com.free.vpn.proxy.hotspot.ViewBindingDefaults
import com.free.vpn.proxy.hotspot.resolveText
import com.free.vpn.proxy.hotspot.ui.base.toolbar.ToolbarFragment
import com.free.vpn.proxy.hotspot.viewBinding

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TrialActivatedFragment : Hilt_TrialActivatedFragment(R.layout.fragment_trial_activated) {

    @Inject
    lateinit var settings: AppSettings

    @Inject
    lateinit var router: AppRouter

    private val vb: FragmentTrialActivatedBinding by viewBinding(FragmentTrialActivatedBinding::bind, ViewBindingDefaults.emptyCallback)
    override val showToolbar = false
    override val tvContentGravity = Gravity.CENTER_HORIZONTAL
    override val tvContentWidthFraction = 0.4f

    /**
     * The cast to AppSettingsImpl throws ClassCastException if Hilt binds AppSettings to any other
     * implementation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (settings as AppSettingsImpl).saveBoolean("prs_dialog", true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.connectButton.setOnClickListener { onConnectClicked(this, it) }
        // These texts are set in onViewCreated, so they are applied again whenever the view is
        // recreated, such as when the user returns from the back stack.
        vb.title2.text = ResourceText(R.string.purchase_activate_your_trial).resolveText(requireContext())
        vb.noteDesc.text = ResourceText(R.string.purchase_prs_note).resolveText(requireContext())
    }

    companion object {
        fun onConnectClicked(fragment: TrialActivatedFragment, view: View) {
            fragment.findNavController().popBackStack()
        }
    }
}
