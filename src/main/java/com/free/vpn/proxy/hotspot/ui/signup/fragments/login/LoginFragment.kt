package com.free.vpn.proxy.hotspot.ui.signup.fragments.login

import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import com.free.vpn.proxy.hotspot.FragmentViewBindingProperty
import com.free.vpn.proxy.hotspot.AppPrefs
import com.free.vpn.proxy.hotspot.ChangeCompletedEvent
import com.free.vpn.proxy.hotspot.CountryItem
import com.free.vpn.proxy.hotspot.CountryPickerController
import com.free.vpn.proxy.hotspot.NavRole
import com.free.vpn.proxy.hotspot.SignUpState
import com.free.vpn.proxy.hotspot.SignupError
import com.free.vpn.proxy.hotspot.TextData
import com.free.vpn.proxy.hotspot.navigate
import com.free.vpn.proxy.hotspot.openUrl
import com.free.vpn.proxy.hotspot.ui.signup.SignUpPagerAdapter
import com.free.vpn.proxy.hotspot.ui.signup.markEmailField
import com.free.vpn.proxy.hotspot.ui.signup.markPhoneField
import com.free.vpn.proxy.hotspot.ui.signup.markVisiblePageField
import com.free.vpn.proxy.hotspot.ui.signup.showLabel
import com.free.vpn.proxy.hotspot.ui.signup.fragments.LaunchMode
import com.free.vpn.proxy.hotspot.viewBinding
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentLoginBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The sign-in screen (the navigation graph's loginFragment, opened from sign-up, profile and
 * cashback): the phone and email pages in their log-in form (LoginVM), the forgotten-password
 * entry, the country picker for a phone number, the account web site and the way on to the
 * sign-up. A signed-in account leaves the sign-in flow for the screen the user came from.
 */
@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment(R.layout.fragment_login) {

    override val navRole: NavRole
        get() = NavRole.Back

    override val showAccountButton: Boolean = false

    private val vb by viewBinding(FragmentLoginBinding::bind)
    val vm: LoginVM by viewModels()

    /** Made on first read from setUpViews, once the view exists, and dropped with the view. */
    val adapter: SignUpPagerAdapter by FragmentViewBindingProperty<LoginFragment, SignUpPagerAdapter>({
        SignUpPagerAdapter(requireContext(), vb.pager, { _ -> }, ::showCountrySelectDialog, {}, {}, LaunchMode.LOGIN, viewLifecycleOwner)
    }, {})

    private val selectCountryController = CountryPickerController(
        this,
        { country -> adapter.changeCountry(country as CountryItem) },
        { vb.pager.setCurrentItem(1, true) }
    )

    override fun setUpViews() {
        vb.pager.adapter = adapter
        vb.tabLayout.setupWithViewPager(vb.pager)
        vb.btnLogin.setOnClickListener {
            // Errors from a previous attempt are cleared before each new submit.
            vm.updateState { it.clearErrors() }
            if (adapter.isPhonePage) {
                adapter.phoneHolder?.let { vm.makePhoneSignIn(it.fullPhoneNumber, it.password) }
            } else {
                adapter.emailHolder?.let { vm.makeEmailSignIn(it.email, it.binding.emailPasswordField.text.toString()) }
            }
        }
        vb.btnForgotPassword.setOnClickListener {
            navigate(ActionOnlyNavDirections(R.id.action_loginFragment_to_resetPasswordFragment), null)
        }
        vb.btnWeb.setOnClickListener { openWeb() }
        vb.btnSignUp.setOnClickListener {
            // As SignUpFragment.openLogin: pop to the entry above the topmost one outside the
            // sign-in flow (kept), so that log-in and sign-up never stack.
            val backStack = findNavController().currentBackStack.value
            val popUpToId = backStack[backStack.indexOfLast(::onBackStackEntry) + 1].destination.id
            navigate(ActionOnlyNavDirections(R.id.action_global_signUpFragment)) {
                launchSingleTop = true
                popUpTo(popUpToId) { inclusive = false }
            }
        }
    }

    override fun observeState() {
        observeWithFocus(vm.viewState, SignUpState::errorLabel, ::showErrorLabel)
        observeWithFocus(vm.viewState, SignUpState::emailError, ::handleEmailErrorState)
        observeWithFocus(vm.viewState, SignUpState::phoneError, ::handlePhoneErrorState)
        observeWithFocus(vm.viewState, SignUpState::passwordError, ::handlePasswordErrorState)
        observeWithFocus(vm.viewState, SignUpState::isLoading) { setLoading(it) }
    }

    override fun setupObservingEvents() {
        observeEvents(vm.event) { event ->
            if (event is ChangeCompletedEvent) {
                val backStack = findNavController().currentBackStack.value
                val target = backStack.lastOrNull(::onBackStackEntry)?.destination?.id ?: R.id.vpnFragment
                findNavController().popBackStack(target, false)
            }
        }
    }

    fun showErrorLabel(textData: TextData?) = vb.errorLabel.showLabel(textData)

    fun handleEmailErrorState(error: SignupError?) = adapter.markEmailField(error) { emailLayout }

    fun handlePhoneErrorState(error: SignupError?) = adapter.markPhoneField(error) { phoneNumberLayout }

    fun handleConfirmCodeErrorState(error: SignupError?) = adapter.markPhoneField(error) { verificationCodeLayout }

    fun handlePasswordErrorState(error: SignupError?) =
        adapter.markVisiblePageField(error, { phonePasswordLayout }, { emailPasswordLayout })

    fun showCountrySelectDialog() {
        selectCountryController.showPicker(true)
    }

    /** The account web site, from the app config's "account_web_link". */
    fun openWeb() {
        requireContext().openUrl(AppPrefs.getAccountWebUrl())
    }

    companion object {
        /** An entry outside the sign-in flow (log-in, sign-up), where a signed-in user goes back to. */
        fun onBackStackEntry(entry: NavBackStackEntry): Boolean =
            entry.destination !is NavGraph && entry.destination.id != R.id.loginFragment && entry.destination.id != R.id.signUpFragment
    }
}
