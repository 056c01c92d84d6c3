/*
 * View holder for the email page of the sign-up pager: it binds SignUpEmailLayoutBinding to the
 * item view, attaches an EmailAutocompleteHelper to the email input layout, shows or hides the
 * password fields by the adapter's launchMode, and exposes the typed email as a string.
 */
package com.free.vpn.proxy.hotspot

import android.view.View
import com.lanvenor.vpn.oxy.dot.hot.databinding.SignUpEmailLayoutBinding
import com.free.vpn.proxy.hotspot.ui.signup.SignUpPagerAdapter
import com.free.vpn.proxy.hotspot.ui.signup.fragments.LaunchMode

class SignUpEmailViewHolder(
    adapter: SignUpPagerAdapter,
    view: View
) : BaseViewHolder2(view) {
    val binding = SignUpEmailLayoutBinding.bind(view)
    val emailFormController = EmailAutocompleteHelper(
        context = adapter.context,
        rootView = binding.root,
        anchorTextView = binding.emailLayout,
        lifecycleOwner = adapter.lifecycleOwner,
        onDropdownItemClick = { }
    )
    init {
        // Only SIGN_UP touches the promo-code layout; the other modes, and any unlisted ones, keep
        // whatever visibility the inflated layout gives it.
        when (adapter.launchMode) {
            LaunchMode.SIGN_UP -> {
                binding.emailPasswordLayout.visibility = View.VISIBLE
                binding.emailPasswordConfirmLayout.visibility = View.VISIBLE

                binding.emailPromoCodeLayout.visibility = View.VISIBLE
            }

            LaunchMode.LOGIN -> {
                binding.emailPasswordLayout.visibility = View.VISIBLE
                binding.emailPasswordConfirmLayout.visibility = View.GONE
            }

            LaunchMode.FORGOT_PASS -> {
                binding.emailPasswordLayout.visibility = View.GONE
                binding.emailPasswordConfirmLayout.visibility = View.GONE
            }

            else -> Unit
        }
        binding.emailField.addTextChangedListener(InputWatcher(this, 2))
    }

    val email: String
        get() = binding.emailField.text.toString()
}
