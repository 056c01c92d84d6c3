/*
 * Shows a completion screen after an account flow, with text chosen from the LaunchMode passed in
 * the navigation arguments. The navArgs delegate reads DoneFragmentArgs from the fragment's
 * arguments on first use. setUpViews fills the two title views from those arguments, and the back
 * button pops one back-stack entry.
 */
package com.free.vpn.proxy.hotspot.ui.signup.fragments

import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentDoneBinding
import com.free.vpn.proxy.hotspot.ViewBindingDefaults
import com.free.vpn.proxy.hotspot.ui.base.toolbar.ToolbarFragment
import com.free.vpn.proxy.hotspot.viewBinding

class DoneFragment : ToolbarFragment(R.layout.fragment_done) {
    /**
     * Parsed lazily from the arguments bundle, so a missing or null launchMode makes the first
     * access throw IllegalArgumentException.
     */
    private val args by navArgs<DoneFragmentArgs>()
    override val showAccountButton = false
    override val showBottomSupportSheet = false
    override val showSupportIcon = true
    override val showToolbar = false
    override val titleResId = R.string.contacts_success
    override val backgroundDrawableRes = R.drawable.ic_success_bg
    override val tvContentGravity = Gravity.CENTER_HORIZONTAL
    override val tvContentWidthFraction = 0.4f

    private val vb: FragmentDoneBinding by viewBinding(FragmentDoneBinding::bind, ViewBindingDefaults.emptyCallback)

    override fun setUpViews() {
        // SIGN_UP, LOGIN and CHANGE_ACCOUNT_DATA fall to the else branch, so they show the same
        // generic success string that is used as the title resource.
        vb.title2.text = when (args.launchMode) {
            LaunchMode.FORGOT_PASS -> getString(R.string.auth_forgot_pass_done)
            LaunchMode.CHANGE_EMAIL -> getString(R.string.acc_change_email_done)
            LaunchMode.CHANGE_PASSWORD -> getString(R.string.acc_change_password_done)
            LaunchMode.CHANGE_PHONE -> getString(R.string.acc_change_phone_done)
            else -> getString(R.string.contacts_success)
        }
        // The instruction line is only filled in for the password reset flow
        vb.title1.takeIf { args.launchMode == LaunchMode.FORGOT_PASS }?.text =
            getString(R.string.auth_forgot_instruction)
        vb.goBack.setOnClickListener { onGoBackClicked(this, it) }
    }

    companion object {
        /**
         * Pops exactly one back-stack entry, which returns to the screen that navigated here.
         */
        fun onGoBackClicked(fragment: DoneFragment, view: View) {
            fragment.findNavController().popBackStack()
        }
    }
}
