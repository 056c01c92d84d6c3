package com.free.vpn.proxy.hotspot.ui.signup.fragments.restore_password

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.free.vpn.proxy.hotspot.FragmentViewBindingProperty
import com.free.vpn.proxy.hotspot.ChangeCompletedEvent
import com.free.vpn.proxy.hotspot.ChangePhoneNavArgs
import com.free.vpn.proxy.hotspot.ClickDispatcher2
import com.free.vpn.proxy.hotspot.CountryItem
import com.free.vpn.proxy.hotspot.CountryPickerController
import com.free.vpn.proxy.hotspot.EffectCoroutine
import com.free.vpn.proxy.hotspot.NavRole
import com.free.vpn.proxy.hotspot.SignUpState
import com.free.vpn.proxy.hotspot.SignupError
import com.free.vpn.proxy.hotspot.TextData
import com.free.vpn.proxy.hotspot.VerificationCodeSent
import com.free.vpn.proxy.hotspot.navigate
import com.free.vpn.proxy.hotspot.ui.signup.SignUpPagerAdapter
import com.free.vpn.proxy.hotspot.ui.signup.markEmailField
import com.free.vpn.proxy.hotspot.ui.signup.markPhoneField
import com.free.vpn.proxy.hotspot.ui.signup.showLabel
import com.free.vpn.proxy.hotspot.ui.signup.fragments.LaunchMode
import com.free.vpn.proxy.hotspot.viewBinding
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.ResetPasswordFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The forgotten-password screen: the phone and email pages in their restore form. By email the
 * server mails a restore link; by phone a code is requested, then the reset button sends it with
 * the new password. Either success shows the done screen.
 */
@AndroidEntryPoint
class ResetPasswordFragment : Hilt_ResetPasswordFragment(R.layout.reset_password_fragment) {

    override val navRole: NavRole
        get() = NavRole.Back

    private val vb by viewBinding(ResetPasswordFragmentBinding::bind)
    val vm: RestorePasswordVM by viewModels()

    /** Made on first read from setUpViews, once the view exists, and dropped with the view. */
    val adapter: SignUpPagerAdapter by FragmentViewBindingProperty<ResetPasswordFragment, SignUpPagerAdapter>({
        SignUpPagerAdapter(
            requireContext(),
            vb.pager,
            { _ -> },
            ::showCountrySelectDialog,
            { adapter.phoneHolder?.let { vm.requestCode(it.fullPhoneNumber) } },
            {},
            LaunchMode.FORGOT_PASS,
            viewLifecycleOwner
        )
    }, {})

    private val selectCountryController = CountryPickerController(
        this,
        { country -> adapter.changeCountry(country as CountryItem) },
        { vb.pager.setCurrentItem(1, true) }
    )

    override fun setUpViews() {
        vb.pager.adapter = adapter
        vb.tabLayout.setupWithViewPager(vb.pager)
        vb.btnReset.setOnClickListener(ClickDispatcher2(this, 18))
    }

    override fun observeState() {
        observeWithFocus(vm.viewState, SignUpState::errorLabel, ::showErrorLabel)
        observeWithFocus(vm.viewState, SignUpState::emailError, ::handleEmailErrorState)
        observeWithFocus(vm.viewState, SignUpState::phoneError, ::handlePhoneErrorState)
        observeWithFocus(vm.viewState, SignUpState::confirmationCodeError, ::handleConfirmCodeErrorState)
        observeWithFocus(vm.viewState, SignUpState::passwordError, ::handlePasswordErrorState)
        observeWithFocus(vm.viewState, SignUpState::passwordConfirmationError, ::handlePasswordConfirmationErrorState)
        observeWithFocus(vm.viewState, SignUpState::isLoading) { setLoading(it) }
        // The code field takes as many digits as the codes have: 6 with Play services, else 5.
        vm.shouldUsePlayServices.onEach(EffectCoroutine(4, this, null)).launchIn(viewLifecycleScope)
    }

    override fun setupObservingEvents() {
        observeEvents(vm.event) { event ->
            when (event) {
                // The code is on its way: the phone page now asks for the new password as well.
                is VerificationCodeSent -> adapter.phoneHolder?.run {
                    passwordVisible = true
                    binding.phonePasswordLayout.isVisible = true
                    binding.phonePasswordConfirmLayout.isVisible = true
                }

                is ChangeCompletedEvent -> navigate(ChangePhoneNavArgs(LaunchMode.FORGOT_PASS), null)
                else -> Unit
            }
        }
    }

    fun showCountrySelectDialog() {
        selectCountryController.showPicker(true)
    }

    fun showErrorLabel(textData: TextData?) = vb.errorLabel.showLabel(textData)

    fun showSuccessLabel(textData: TextData?) = vb.successLabel.showLabel(textData)

    fun handleEmailErrorState(error: SignupError?) = adapter.markEmailField(error) { emailLayout }

    fun handlePhoneErrorState(error: SignupError?) = adapter.markPhoneField(error) { phoneNumberLayout }

    fun handleConfirmCodeErrorState(error: SignupError?) = adapter.markPhoneField(error) { verificationCodeLayout }

    fun handlePasswordErrorState(error: SignupError?) = adapter.markPhoneField(error) { phonePasswordLayout }

    fun handlePasswordConfirmationErrorState(error: SignupError?) =
        adapter.markPhoneField(error) { phonePasswordConfirmLayout }

    companion object {
        /**
         * The reset button's click (ClickDispatcher2 kind 18): the email page asks for the restore
         * link, the phone page sends the code with the new password.
         */
        fun onResetViewClick(fragment: ResetPasswordFragment, view: View) = with(fragment) {
            // Errors from a previous attempt are cleared before each new submit.
            vm.updateState { it.clearErrors() }
            if (adapter.isPhonePage) {
                adapter.phoneHolder?.let { phoneHolder ->
                    vm.resetPassword(
                        phoneHolder.fullPhoneNumber,
                        phoneHolder.binding.codeField.text.toString(),
                        phoneHolder.password,
                        phoneHolder.binding.phonePasswordConfirmField.text.toString()
                    )
                }
            } else {
                adapter.emailHolder?.let { vm.restoreByEmail(it.email) }
            }
        }
    }
}
