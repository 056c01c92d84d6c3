/*
 * Runs account creation through a two-page pager, one page for phone and one for email, built by
 * SignUpPagerAdapter, and sends the typed input to SignUpVM. setUpViews wires the pager, tabs and
 * buttons, observeState maps each error slice of SignUpState onto the matching input layout, and
 * setupObservingEvents reacts to one-off events such as a sent or received code, completion, or an
 * existing device. The adapter and the binding belong to the current view, so anything that
 * touches them must run between view creation and destruction. Completion branches on the trial
 * flag from the navigation arguments, and user actions are logged to analytics as
 * CreateAccountAction values.
 */
package com.free.vpn.proxy.hotspot.ui.signup.fragments.sign_up

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentSignUpBinding
import com.free.vpn.proxy.hotspot.FragmentViewBindingProperty
import com.free.vpn.proxy.hotspot.AnalyticsEventImpl
import com.free.vpn.proxy.hotspot.CountryItem
import com.free.vpn.proxy.hotspot.CountryPickerController
import com.free.vpn.proxy.hotspot.DeviceExist
import com.free.vpn.proxy.hotspot.EffectCoroutine
import com.free.vpn.proxy.hotspot.NavRole
import com.free.vpn.proxy.hotspot.NavigationUtils
import com.free.vpn.proxy.hotspot.PromoDisplayed
import com.free.vpn.proxy.hotspot.SignupCompleted
import com.free.vpn.proxy.hotspot.SignupError
import com.free.vpn.proxy.hotspot.SignUpState
import com.free.vpn.proxy.hotspot.TextData
import com.free.vpn.proxy.hotspot.VerificationCodeReceived
import com.free.vpn.proxy.hotspot.VerificationCodeSent
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.CreateAccountAction
import com.free.vpn.proxy.hotspot.navigate
import com.free.vpn.proxy.hotspot.onTabSelected
import com.free.vpn.proxy.hotspot.orDefault
import com.free.vpn.proxy.hotspot.orFalse
import com.free.vpn.proxy.hotspot.resolveText
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.signup.SignUpPagerAdapter
import com.free.vpn.proxy.hotspot.ui.signup.dialog.DeviceExistsDialog
import com.free.vpn.proxy.hotspot.ui.signup.fragments.LaunchMode
import com.free.vpn.proxy.hotspot.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SignUpFragment : Hilt_SignUpFragment(2131624103) {

    /**
     * Runs at construction and discards the result; setUpViews calls the same check again and uses
     * it to decide whether promoTitle3 is shown.
     */
    init {
        NavigationUtils.checkFlavor()
    }

    override val showLanguageChangeButton: Boolean = true

    override val showSupportIcon: Boolean = true

    override val titleResId: Int = 2132083091

    override var toolbarBarBgColorId: Int? = 2131100519

    override val tvContentWidthFraction: Float = 0.55f

    /**
     * Scoped to this fragment by viewModels(), so it survives view recreation but not the
     * fragment's destruction.
     */
    val vm: SignUpVM by viewModels()

    /**
     * Valid only while the fragment's view exists; every vb access here happens from
     * view-lifecycle callbacks or listeners.
     */
    private val vb: FragmentSignUpBinding by viewBinding(FragmentSignUpBinding::bind) {}

    /**
     * Made for the current view, because requireContext() and viewLifecycleOwner are only valid once
     * the view exists, and dropped with the view. The first access must come from setUpViews or later.
     */
    val adapter: SignUpPagerAdapter by FragmentViewBindingProperty<SignUpFragment, SignUpPagerAdapter>({
        // Arguments in order: an ignored callback, the country-picker opener, an OTP sender, an
        // empty callback, the SIGN_UP launch mode, and the view lifecycle owner that ties the
        // adapter to the current view.
        SignUpPagerAdapter(
            requireContext(),
            vb.pager,
            { _ -> },
            ::showCountrySelectDialog,
            {
                // The phone number is read when the callback fires, not when the adapter is built;
                // if the phone holder is not bound or has no number, no code is requested.
                phone?.let { vm.sendGoogleOTP(it, requireActivity()) }
            },
            {},
            LaunchMode.SIGN_UP,
            viewLifecycleOwner
        )
    }, {})

    private val args: SignUpFragmentArgs by navArgs()

    /**
     * Read once and cached, so the trial flag stays fixed for the fragment's lifetime even if
     * arguments are read again later.
     */
    private val trialMode by lazy { args.isTrial }

    /**
     * Built as a field initializer with the fragment itself, but its callbacks touch adapter and
     * vb, so they must only fire while the view exists. A picked country is cast to CountryItem
     * and pushed into the adapter, and the second callback scrolls the pager to index 1.
     */
    private val selectCountryController = CountryPickerController(
        this,
        { country -> adapter.changeCountry(country as CountryItem) },
        { vb.pager.setCurrentItem(1, true) }
    )

    override val navRole: NavRole
        get() = NavRole.Back

    override val showBottomSupportSheet: Boolean = false

    override val showAccountButton: Boolean = false

    /**
     * Null whenever the phone page holder has not been bound.
     */
    private val phone: String?
        get() = adapter.phoneHolder?.fullPhoneNumber

    /**
     * In trial mode this navigates and returns early, so "prs_completed" is written only for
     * non-trial signups.
     */
    private fun onSignupCompleted() {
        if (trialMode) {
            navigate(ActionOnlyNavDirections(2131428291), null)
            return
        }
        vm.settings.putBoolean("prs_completed", true)
        // The !! throws a NullPointerException if mainActivity is null when signup completes.
        navigate(mainActivity!!.launchSubscriptions(), null)
    }

    @SuppressLint("RestrictedApi")
    private fun openLogin() {
        // Example: with a back stack [A, X, Y], where X and Y carry the two excluded ids, the last
        // other entry is A at index 0. popUpIndex becomes 1, and the pop target is X with
        // inclusive false, so X stays and everything above it goes. If every entry is excluded,
        // none can carry 2131428871, so the lookup on 124 gives -1 and getOrElse falls back to
        // 2131428871. The same fallback applies when the last other entry is on top, because index
        // + 1 is then out of range.
        val backStack = findNavController().currentBackStack.value
        // Pop up to the entry above the topmost destination outside this flow,
        // otherwise to the topmost 2131428871 destination
        val lastOtherIndex = backStack.indexOfLast { entry ->
            val id = entry.destination.id
            id != 2131428596 && id != 2131428124
        }.takeIf { it != -1 }
        val popUpIndex = if (lastOtherIndex == null) {
            backStack.indexOfLast { it.destination.id == 2131428871 }
        } else {
            lastOtherIndex + 1
        }
        val popUpToId = backStack.map { it.destination.id }.getOrElse(popUpIndex) { 2131428871 }
        // launchSingleTop keeps a repeated tap from stacking a second copy of the login
        // destination on top.
        navigate(ActionOnlyNavDirections(2131428274)) {
            launchSingleTop = true
            popUpTo(popUpToId) { inclusive = false }
        }
    }

    fun showCountrySelectDialog() {
        selectCountryController.showPicker(true)
    }

    /**
     * The first callback takes the same navigation action as login. The second resubmits the form
     * of the page currently shown, with the same field reads as btnCreate but with the final
     * argument set to true.
     */
    private fun showDeviceExistsDialog() {
        DeviceExistsDialog(
            { navigate(ActionOnlyNavDirections(2131428274), null) },
            {
                if (adapter.isPhonePage) {
                    adapter.phoneHolder?.let { phoneHolder ->
                        val binding = phoneHolder.binding
                        vm.makePhoneSignup(
                            phoneHolder.fullPhoneNumber,
                            phoneHolder.password,
                            binding.phonePasswordConfirmField.text.toString(),
                            binding.codeField.text.toString(),
                            binding.phonePromoCodeField.text.toString(),
                            true
                        )
                    }
                } else {
                    adapter.emailHolder?.let { emailHolder ->
                        val binding = emailHolder.binding
                        vm.makeEmailSignup(
                            emailHolder.email,
                            binding.emailPasswordField.text.toString(),
                            binding.emailPasswordConfirmField.text.toString(),
                            binding.emailPromoCodeField.text.toString(),
                            true
                        )
                    }
                }
            }
        ).show(childFragmentManager, "DeviceExistsDialog")
    }

    /**
     * Each observer receives only its own slice of SignUpState, so one handler per error field
     * updates one set of layouts.
     */
    override fun observeState() {
        observeWithFocus(vm.viewState, SignUpState::errorLabel, ::showErrorLabel)
        observeWithFocus(vm.viewState, SignUpState::emailError, ::handleEmailErrorState)
        observeWithFocus(vm.viewState, SignUpState::phoneError, ::handlePhoneErrorState)
        observeWithFocus(vm.viewState, SignUpState::passwordError, ::handlePasswordErrorState)
        observeWithFocus(vm.viewState, SignUpState::passwordConfirmationError, ::handlePasswordConfirmationErrorState)
        observeWithFocus(vm.viewState, SignUpState::isLoading) { setLoading(it) }
        // The adapter needs this flag before its phone page can follow the Play services choice.
        observe(vm.shouldUsePlayServices) { usePlayServices ->
            adapter.usePlayServices = usePlayServices
        }
        // The code field takes as many digits as the codes have: 6 from Play services' verification, else 5.
        vm.shouldUsePlayServices.onEach(EffectCoroutine(6, this, null)).launchIn(viewLifecycleScope)
    }

    /**
     * A null TextData hides the label and clears its text, so a cleared error leaves no stale
     * message behind.
     */
    fun showErrorLabel(textData: TextData?) = vb.errorLabel.run {
        isVisible = textData != null
        text = textData?.resolveText(requireContext()).orDefault("")
    }

    private fun handleConfirmationCodeErrorState(error: SignupError?) {
        adapter.phoneHolder?.run {
            binding.verificationCodeLayout.isErrorEnabled = error?.let { true }.orFalse()
        }
    }

    /**
     * error?.let { true }.orFalse() is true exactly when error is non-null; the error's content is
     * not shown on the layout here.
     */
    fun handleEmailErrorState(error: SignupError?) {
        adapter.emailHolder?.run {
            binding.emailLayout.isErrorEnabled = error?.let { true }.orFalse()
        }
    }

    fun handlePhoneErrorState(error: SignupError?) {
        adapter.phoneHolder?.run {
            binding.phoneNumberLayout.isErrorEnabled = error?.let { true }.orFalse()
        }
    }

    /**
     * The state has one password error shared by both pages, so it is shown only on the page
     * currently displayed. For example, an error raised while the email page is shown sets
     * emailPasswordLayout to true and phonePasswordLayout to false.
     */
    fun handlePasswordErrorState(error: SignupError?) {
        adapter.phoneHolder?.run {
            binding.phonePasswordLayout.isErrorEnabled =
                error?.let { true }.orFalse() && this@SignUpFragment.adapter.isPhonePage
        }
        adapter.emailHolder?.run {
            binding.emailPasswordLayout.isErrorEnabled =
                error?.let { true }.orFalse() && this@SignUpFragment.adapter.isEmailPage
        }
    }

    /**
     * Same page-gating as the password error: a non-null confirmation error flags only the
     * confirmation layout of the page currently shown.
     */
    fun handlePasswordConfirmationErrorState(error: SignupError?) {
        adapter.phoneHolder?.run {
            binding.phonePasswordConfirmLayout.isErrorEnabled =
                error?.let { true }.orFalse() && this@SignUpFragment.adapter.isPhonePage
        }
        adapter.emailHolder?.run {
            binding.emailPasswordConfirmLayout.isErrorEnabled =
                error?.let { true }.orFalse() && this@SignUpFragment.adapter.isEmailPage
        }
    }

    /**
     * Events are one-off, unlike viewState; types not listed here are ignored.
     */
    override fun setupObservingEvents() {
        observeEvents(vm.event) { event ->
            when (event) {
                is VerificationCodeSent -> adapter.phoneHolder?.run {
                    // isInvisible rather than isVisible = false keeps the button's space, so the
                    // layout does not shift once a code is sent.
                    binding.btnGetCode.isInvisible = true
                }

                is SignupCompleted -> onSignupCompleted()
                is PromoDisplayed -> Unit
                is DeviceExist -> showDeviceExistsDialog()
                is VerificationCodeReceived -> adapter.phoneHolder?.run {
                    // Fills the code field with the received code so the user does not have to
                    // type it.
                    binding.codeField.setText(event.code)
                }
                else -> Unit
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collected on viewLifecycleScope, so each MAC address emission reaches the view model
        // only while the view exists, and collection stops with the view.
        vm.settings.getMacAddressFlow()
            .onEach { macAddress -> vm.updateMacAddress(macAddress) }
            .launchIn(viewLifecycleScope)
    }

    override fun setUpViews() {
        // Pushed into the view model before any submission can happen.
        vm.isTrial = trialMode
        vb.promoTitle3.isVisible = !NavigationUtils.checkFlavor()
        // Only non-trial signups replace the promo texts; in trial mode the layout's own texts
        // stay.
        if (!trialMode) {
            vb.promoTitle1.text = getString(2132084320)
            vb.promoTitle2.text = getString(2132082817)
            vb.promoTitle3.text = getString(2132083091)
        }

        vb.pager.run {
            // This is the first access of adapter, which builds it for the current view.
            adapter = this@SignUpFragment.adapter
        }
        // Ties the tabs to the pager so that selecting a tab switches pages.
        vb.tabLayout.setupWithViewPager(vb.pager)

        // isPhonePage is read when the tab-selected callback runs, which decides which tab action
        // is logged.
        vb.tabLayout.onTabSelected { _ ->
            val action: CreateAccountAction = if (adapter.isPhonePage) {
                CreateAccountAction.SelectTabPhone
            } else {
                CreateAccountAction.SelectTabEmail
            }
            vm.analytics.logEvent(
                AnalyticsEventImpl(
                    620,
                    "UserActionsAndroid",
                    mapOf(
                        "actionGroup" to action.actionGroup,
                        "action" to action.actionName,
                        "screen" to (null as String?).orDefault("")
                    )
                ),
                true,
                true
            )
        }

        vb.btnCreate.setOnClickListener {
            // Errors from the previous attempt are cleared before the new submission is validated.
            vm.updateState { it.clearErrors() }
            if (adapter.isPhonePage) {
                // The phone path runs in a coroutine on viewLifecycleScope, which is cancelled
                // when the view is destroyed; the email path below calls the view model directly
                // from the click.
                viewLifecycleScope.launch {
                    adapter.phoneHolder?.let { phoneHolder ->
                        val binding = phoneHolder.binding
                        vm.makePhoneSignup(
                            phoneHolder.fullPhoneNumber,
                            phoneHolder.password,
                            binding.phonePasswordConfirmField.text.toString(),
                            binding.codeField.text.toString(),
                            binding.phonePromoCodeField.text.toString(),
                            false
                        )
                    }
                }
                // Returning here means phone submissions log no ClickEmailRegistration event.
                return@setOnClickListener
            }
            val action: CreateAccountAction = CreateAccountAction.ClickEmailRegistration
            vm.analytics.logEvent(
                AnalyticsEventImpl(
                    620,
                    "UserActionsAndroid",
                    mapOf(
                        "actionGroup" to action.actionGroup,
                        "action" to action.actionName,
                        "screen" to (null as String?).orDefault("")
                    )
                ),
                true,
                true
            )
            adapter.emailHolder?.let { emailHolder ->
                val binding = emailHolder.binding
                // Called without the final flag, unlike the resubmission from the device-exists
                // dialog.
                vm.makeEmailSignup(
                    emailHolder.email,
                    binding.emailPasswordField.text.toString(),
                    binding.emailPasswordConfirmField.text.toString(),
                    binding.emailPromoCodeField.text.toString()
                )
            }
        }
        vb.btnHaveAccount.setOnClickListener {
            val action: CreateAccountAction = CreateAccountAction.ClickLogIn
            vm.analytics.logEvent(
                AnalyticsEventImpl(
                    620,
                    "UserActionsAndroid",
                    mapOf(
                        "actionGroup" to action.actionGroup,
                        "action" to action.actionName,
                        "screen" to (null as String?).orDefault("")
                    )
                ),
                true,
                true
            )
            // The click is logged before navigation, so it is recorded even if openLogin throws.
            openLogin()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate, so it is sent once per fragment creation and not again when only the
        // view is recreated. Reading vm here also creates the view model.
        val action: CreateAccountAction = CreateAccountAction.ScreenLaunch
        vm.analytics.logEvent(
            AnalyticsEventImpl(
                620,
                "UserActionsAndroid",
                mapOf(
                    "actionGroup" to action.actionGroup,
                    "action" to action.actionName,
                    "screen" to (null as String?).orDefault("")
                )
            ),
            true,
            true
        )
    }
}
