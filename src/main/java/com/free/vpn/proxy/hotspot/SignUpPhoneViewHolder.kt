/*
 * Binds the phone step of the sign-up pager. It wires the country selector and get-code button to
 * the adapter, and at construction shows or hides the password-confirm, promo-code and
 * code-confirm rows according to the adapter's launchMode. password and fullPhoneNumber read the
 * fields on each access, so they reflect the current text.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import android.view.View
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.SignUpPhoneLayoutBinding
import com.free.vpn.proxy.hotspot.ui.signup.SignUpPagerAdapter
import com.free.vpn.proxy.hotspot.ui.signup.fragments.LaunchMode

class SignUpPhoneViewHolder(
    val adapter: SignUpPagerAdapter,
    view: View
): BaseViewHolder2(view) {
    val context: Context = view.context
    val binding: SignUpPhoneLayoutBinding = SignUpPhoneLayoutBinding.bind(view)

    var passwordVisible: Boolean = false

    /**
     * Visibility is set once here; a later change to adapter.launchMode does not update it, and
     * modes outside the four listed keep the layout's own visibility.
     */
    init {
        binding.selectCountryOverlay.setOnClickListener(ClickDispatcher2(adapter, 22))
        binding.btnGetCode.setOnClickListener(ClickRouter(13, this, adapter))
        when (adapter.launchMode) {
            LaunchMode.SIGN_UP -> {
                binding.phonePasswordConfirmLayout.visibility = View.VISIBLE
                binding.codeConfirmGroup.visibility = View.GONE
                binding.phonePromoCodeLayout.visibility = View.VISIBLE
            }

            LaunchMode.CHANGE_ACCOUNT_DATA -> {
                binding.phonePasswordConfirmLayout.visibility = View.VISIBLE
                binding.codeConfirmGroup.visibility = View.GONE
            }

            LaunchMode.LOGIN -> {
                binding.phonePasswordConfirmLayout.visibility = View.GONE
                binding.codeConfirmGroup.visibility = View.GONE
            }

            LaunchMode.FORGOT_PASS -> {
                // Focus moves from the phone field to the password field when the keyboard
                // advances.
                binding.phoneField.nextFocusDownId = R.id.phonePasswordField
                // passwordVisible is still false at this point, so in FORGOT_PASS both password
                // rows start hidden and only the code-confirm group is shown.
                binding.phonePasswordConfirmLayout.visibility = if (passwordVisible) View.VISIBLE else View.GONE
                binding.phonePasswordLayout.visibility = if (passwordVisible) View.VISIBLE else View.GONE
                binding.codeConfirmGroup.visibility = View.VISIBLE
            }

            else -> {}
        }
    }

    val password: String
        get() = binding.phonePasswordField.text.toString()
    /**
     * Nothing is put between code and number. For example, country code "+1" and field "5551234" give
     * "+15551234".
     */
    val fullPhoneNumber: String
        get() = adapter.country.code + binding.phoneField.text
}
