package com.free.vpn.proxy.hotspot.ui.signup.fragments.change_account

import android.view.View
import androidx.fragment.app.viewModels
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentChangeAccountDataBinding
import com.free.vpn.proxy.hotspot.FragmentViewBindingProperty
import com.free.vpn.proxy.hotspot.ChangeCompletedEvent
import com.free.vpn.proxy.hotspot.ChangePhoneNavArgs
import com.free.vpn.proxy.hotspot.CountryItem
import com.free.vpn.proxy.hotspot.CountryPickerController
import com.free.vpn.proxy.hotspot.NavRole
import com.free.vpn.proxy.hotspot.SignUpState
import com.free.vpn.proxy.hotspot.SignupError
import com.free.vpn.proxy.hotspot.TextData
import com.free.vpn.proxy.hotspot.navigate
import com.free.vpn.proxy.hotspot.ui.signup.BaseSignUpFragment
import com.free.vpn.proxy.hotspot.ui.signup.SignUpPagerAdapter
import com.free.vpn.proxy.hotspot.ui.signup.markEmailField
import com.free.vpn.proxy.hotspot.ui.signup.markPhoneField
import com.free.vpn.proxy.hotspot.ui.signup.markVisiblePageField
import com.free.vpn.proxy.hotspot.ui.signup.showLabel
import com.free.vpn.proxy.hotspot.ui.signup.fragments.LaunchMode
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_account_data.ChangeAccountDataVM
import com.free.vpn.proxy.hotspot.viewBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Screen that gives the account a login, an e-mail or a phone number (one page each) with a
 * password. On success it shows the done screen.
 */
@AndroidEntryPoint
class ChangeAccountDataFragment : BaseSignUpFragment(R.layout.fragment_change_account_data) {

    private val vb: FragmentChangeAccountDataBinding by viewBinding(FragmentChangeAccountDataBinding::bind) {}
    private val vm: ChangeAccountDataVM by viewModels()

    override val navRole: NavRole
        get() = NavRole.Back

    override val showLanguageChangeButton: Boolean = true

    override val showAccountButton: Boolean = false

    override val showBottomSupportSheet: Boolean = false

    override val tvContentWidthFraction: Float = 0.55f

    /**
     * Made for the current view, because requireContext() and viewLifecycleOwner are only valid once
     * the view exists, and dropped with the view.
     */
    private val adapter: SignUpPagerAdapter by FragmentViewBindingProperty<ChangeAccountDataFragment, SignUpPagerAdapter>({
        SignUpPagerAdapter(
            requireContext(),
            vb.pager,
            { _ -> },
            ::showCountrySelectDialog,
            {},
            {},
            LaunchMode.CHANGE_ACCOUNT_DATA,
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
        vb.btnChange.setOnClickListener { onChangeAccountViewClick(this, it) }
    }

    override fun observeState() {
        observeWithFocus(vm.viewState, SignUpState::errorLabel, ::showErrorLabel)
        observeWithFocus(vm.viewState, SignUpState::emailError, ::handleEmailErrorState)
        observeWithFocus(vm.viewState, SignUpState::phoneError, ::handlePhoneErrorState)
        observeWithFocus(vm.viewState, SignUpState::passwordError, ::handlePasswordErrorState)
        observeWithFocus(vm.viewState, SignUpState::passwordConfirmationError, ::handlePasswordConfirmationErrorState)
        observeWithFocus(vm.viewState, SignUpState::isLoading) { setLoading(it) }
    }

    override fun setupObservingEvents() {
        observeEvents(vm.event) { event ->
            if (event is ChangeCompletedEvent) {
                navigate(ChangePhoneNavArgs(LaunchMode.CHANGE_ACCOUNT_DATA), null)
            }
        }
    }

    fun showCountrySelectDialog() {
        selectCountryController.showPicker(true)
    }

    fun showErrorLabel(textData: TextData?) = vb.errorLabel.showLabel(textData)

    fun handleEmailErrorState(error: SignupError?) = adapter.markEmailField(error) { emailLayout }

    fun handlePhoneErrorState(error: SignupError?) = adapter.markPhoneField(error) { phoneNumberLayout }

    fun handlePasswordErrorState(error: SignupError?) =
        adapter.markVisiblePageField(error, { phonePasswordLayout }, { emailPasswordLayout })

    fun handlePasswordConfirmationErrorState(error: SignupError?) =
        adapter.markVisiblePageField(error, { phonePasswordConfirmLayout }, { emailPasswordConfirmLayout })

    companion object {
        /** The change button's click (ClickDispatcher2 kind 3): sends the visible page's login and password. */
        fun onChangeAccountViewClick(fragment: ChangeAccountDataFragment, view: View) = with(fragment) {
            // Errors from a previous attempt are cleared before each new submit.
            vm.updateState { it.clearErrors() }
            if (adapter.isPhonePage) {
                adapter.phoneHolder?.let { phoneHolder ->
                    vm.changePhoneData(
                        phoneHolder.fullPhoneNumber,
                        phoneHolder.password,
                        phoneHolder.binding.phonePasswordConfirmField.text.toString()
                    )
                }
            } else {
                adapter.emailHolder?.let { emailHolder ->
                    vm.changeEmailData(
                        emailHolder.email,
                        emailHolder.binding.emailPasswordField.text.toString(),
                        emailHolder.binding.emailPasswordConfirmField.text.toString()
                    )
                }
            }
        }
    }
}
