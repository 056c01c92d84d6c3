/*
 * Runs the account screen: it wires button clicks to navigation, confirmation dialogs and
 * analytics, and fills the user, balance and subscription blocks. setUpViews binds listeners and
 * fixed choices once per view. observeState redraws parts of the layout when the loading flag, the
 * account or the VIP flag in vm.viewState changes, and setupObservingEvents routes one-off
 * ProfileEvent values to toasts or the logout flow. Most click handlers first log an
 * AccountScreenAction through vm.analytics with the same event number and group name, then
 * navigate through NavigationUtils or open a dialog in childFragmentManager. Subscription text is
 * read from AppSettings, where a VIP subscription takes precedence over the general one.
 */
package com.free.vpn.proxy.hotspot.ui.main.profile.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentProfileBinding
import com.free.vpn.proxy.hotspot.AccountPropertyReference
import com.free.vpn.proxy.hotspot.AnalyticsEventImpl
import com.free.vpn.proxy.hotspot.AppPrefs
import com.free.vpn.proxy.hotspot.AppRouter
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.BalanceTopUpNavDirections
import com.free.vpn.proxy.hotspot.DimensionUtils
import com.free.vpn.proxy.hotspot.ErrorEvent
import com.free.vpn.proxy.hotspot.LogoutEvent
import com.free.vpn.proxy.hotspot.NavigationUtils
import com.free.vpn.proxy.hotspot.ProfileEvent
import com.free.vpn.proxy.hotspot.StringUtils2
import com.free.vpn.proxy.hotspot.AuthState
import com.free.vpn.proxy.hotspot.IsLoadingProperty
import com.free.vpn.proxy.hotspot.ViewBindingDelegates
import com.free.vpn.proxy.hotspot.showToast
import com.free.vpn.proxy.hotspot.deviceIdOf
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.AccountScreenAction
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.SubscriptionStatus
import com.free.vpn.proxy.hotspot.ui.billing.BalanceTopUpLaunchOrigin
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.signup.fragments.LaunchMode
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt fills the lateinit fields below when the fragment is attached, so reading them from the
 * constructor or the init block would throw.
 */
@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment(R.layout.fragment_profile) {

    @Inject
    lateinit var router: AppRouter
    @Inject
    lateinit var settings: AppSettings
    /**
     * Shared by the email copy and the password copy handlers.
     */
    @Inject
    lateinit var clipboardManager: ClipboardManager
    /**
     * Scoped to this fragment, so the same ProfileVM instance survives configuration changes while
     * the fragment stays in the back stack.
     */
    private val vm: ProfileVM by viewModels()
    private val vb: FragmentProfileBinding by ViewBindingDelegates.viewBinding(this, FragmentProfileBinding::bind) {}

    override val showSupportIcon = true

    init {
        NavigationUtils.checkFlavor()
    }

    override val titleResId: Int = R.string.screen_account
    override val showLanguageChangeButton: Boolean = true
    override val showAccountButton: Boolean = false
    override val showBottomSupportSheet: Boolean = false

    /**
     * The ScreenLaunch event is logged on every view creation, so it is logged again whenever the
     * view is rebuilt, not just on the first visit.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val action: AccountScreenAction = AccountScreenAction.ScreenLaunch
        // Every action log in this class builds the same payload shape: event number 620, group
        // "UserActionsAndroid", and the action's group and name.
        vm.analytics.logEvent(
            AnalyticsEventImpl(
                620,
                "UserActionsAndroid",
                mapOf(
                    "actionGroup" to action.actionGroup,
                    "action" to action.actionName,
                    "screen" to StringUtils2.orDefault(null, "")
                )
            ),
            true,
            true
        )
    }

    /**
     * Listeners are attached here once per view; data that changes at runtime is applied later by
     * the observers in observeState.
     */
    override fun setUpViews() {
        vb.apply {
            messageCard.setOnClickListener { openChangeSettings() }
            accountBalanceBlock.apply {
                btnDetails.setOnClickListener { openBalanceDetails() }
                topUpButton.setOnClickListener { openBalanceTopUp() }
            }
            userInfoBlock.apply {
                btnSelectLanguage.setOnClickListener { showLanguageChangeDialog() }
                // An empty application-locale list means the app follows the system language, so
                // the system-language label and globe icon are shown. Any non-empty list shows the
                // English label, whatever locale it actually holds.
                if (AppCompatDelegate.getApplicationLocales().isEmpty) {
                    countryTitle.setText(R.string.select_system_language)
                    countryIcon.setImageResource(R.drawable.ic_globe)
                } else {
                    countryTitle.setText(R.string.select_english_language)
                    countryIcon.setImageResource(R.drawable.english_img_n)
                }
            }
            // showAccountData checks the same flag before writing the balance, so the value is
            // only filled in when this block is visible.
            accountBalanceBlock.root.isVisible = vm.shouldShowAccountBalance
            accountSettings.apply {
                btnChangePassword.setOnClickListener {
                    val action: AccountScreenAction = AccountScreenAction.ChangePass
                    vm.analytics.logEvent(
                        AnalyticsEventImpl(
                            620,
                            "UserActionsAndroid",
                            mapOf(
                                "actionGroup" to action.actionGroup,
                                "action" to action.actionName,
                                "screen" to StringUtils2.orDefault(null, "")
                            )
                        ),
                        true,
                        true
                    )
                    openSignUp(LaunchMode.CHANGE_PASSWORD)
                }
                btnDevices.setOnClickListener { openDevices() }
                // openChangeSettings branches on the same vm.isEmail flag, so the button label
                // always matches the screen it opens.
                btnChangeEmail.setText(
                    if (vm.isEmail) {
                        R.string.change_email
                    } else {
                        R.string.change_phone
                    }
                )
                btnChangeEmail.setOnClickListener { openChangeSettings() }
                btnLogout.setOnClickListener { openLogoutConfirmation() }
                // The delete button is shown only in test mode or when the "sandbox_enabled"
                // setting is true. Its click listener below is still set when the button is
                // hidden.
                btnDeleteAccount.isVisible =
                    if (AppPrefs.isTestMode() || settings.getBoolean("sandbox_enabled")) {
                        true
                    } else false
                btnDeleteAccount.setOnClickListener { openDeleteConfirmation() }
            }
        }
        // Sets focus links for key or D-pad navigation: the drawer and the toolbar hand focus to
        // accountBtn, and moving up from the language button goes to supportIcon.
        setDrawerRightFocusId(R.id.accountBtn)
        setToolbarDownFocusId(R.id.accountBtn)
        vb.userInfoBlock.btnSelectLanguage.nextFocusUpId = R.id.supportIcon
    }

    override fun setupObservingEvents() {
        // Events are one-off signals such as errors and logout, kept separate from the state
        // observed in observeState.
        observeEvents(vm.event) { handleEvent(it) }
    }

    override fun observeState() {
        // Every IsLoadingProperty emission shows or hides the loading indicator according to the
        // emitted value.
        observeWithFocus(vm.viewState, IsLoadingProperty) { isLoading ->
            setLoading(isLoading as Boolean)
        }
        // A null account leaves whatever was last drawn on screen, because showAccountData is only
        // called for a non-null value.
        observeWithFocus(vm.viewState, AccountPropertyReference.accountProperty) { account ->
            account?.let { showAccountData(it) }
        }
        // The upgrade button's visibility is set directly from the isVip value.
        observeWithFocus(vm.viewState, AuthState::isVip) { isVip ->
            vb.userInfoBlock.btnUpgradeVip.isVisible = isVip
        }
    }

    private fun openBalanceDetails() {
        val action: AccountScreenAction = AccountScreenAction.BalanceDetailsClick
        vm.analytics.logEvent(
            AnalyticsEventImpl(
                620,
                "UserActionsAndroid",
                mapOf(
                    "actionGroup" to action.actionGroup,
                    "action" to action.actionName,
                    "screen" to StringUtils2.orDefault(null, "")
                )
            ),
            true,
            true
        )
        // Moves to the balance transaction list through an action with no arguments.
        NavigationUtils.navigate(this, ActionOnlyNavDirections(R.id.action_profileFragment_to_balanceTransactionsFragment), null)
    }

    private fun openBalanceTopUp() {
        val action: AccountScreenAction = AccountScreenAction.BalanceTopUpClick
        vm.analytics.logEvent(
            AnalyticsEventImpl(
                620,
                "UserActionsAndroid",
                mapOf(
                    "actionGroup" to action.actionGroup,
                    "action" to action.actionName,
                    "screen" to StringUtils2.orDefault(null, "")
                )
            ),
            true,
            true
        )
        // The top-up screen is opened with the Default launch origin, because it is reached from
        // this account screen rather than a special entry point.
        NavigationUtils.navigate(
            this,
            BalanceTopUpNavDirections(
                BalanceTopUpLaunchOrigin.Default
            ),
            null
        )
    }

    /**
     * An ErrorEvent carries isLogout so that a failed logout shows its own message instead of the
     * generic error toast.
     */
    private fun handleEvent(event: ProfileEvent) {
        when (event) {
            is ErrorEvent -> {
                if (event.isLogout) {
                    showLogoutError()
                } else {
                    showError()
                }
            }

            // A successful logout clears the activity-level state and then goes to the login
            // screen (see onLogout).
            LogoutEvent -> onLogout()
        }
    }

    private fun showError() {
        showToast(R.string.error)
    }

    private fun showLogoutError() {
        showToast(R.string.logout_error)
    }

    /**
     * Bound both to btnChangeEmail and to messageCard. The analytics action and the destination
     * are both chosen from vm.isEmail.
     */
    private fun openChangeSettings() {
        if (vm.isEmail) {
            val action: AccountScreenAction = AccountScreenAction.ChangeEmail
            vm.analytics.logEvent(
                AnalyticsEventImpl(
                    620,
                    "UserActionsAndroid",
                    mapOf(
                        "actionGroup" to action.actionGroup,
                        "action" to action.actionName,
                        "screen" to StringUtils2.orDefault(null, "")
                    )
                ),
                true,
                true
            )
            openSignUp(LaunchMode.CHANGE_EMAIL)
        } else {
            val action: AccountScreenAction = AccountScreenAction.ChangePhone
            vm.analytics.logEvent(
                AnalyticsEventImpl(
                    620,
                    "UserActionsAndroid",
                    mapOf(
                        "actionGroup" to action.actionGroup,
                        "action" to action.actionName,
                        "screen" to StringUtils2.orDefault(null, "")
                    )
                ),
                true,
                true
            )
            openSignUp(LaunchMode.CHANGE_PHONE)
        }
    }

    private fun openLogoutConfirmation() {
        val action: AccountScreenAction = AccountScreenAction.LogoutClicked
        vm.analytics.logEvent(
            AnalyticsEventImpl(
                620,
                "UserActionsAndroid",
                mapOf(
                    "actionGroup" to action.actionGroup,
                    "action" to action.actionName,
                    "screen" to StringUtils2.orDefault(null, "")
                )
            ),
            true,
            true
        )
        // vm.logout runs only after the user confirms in the dialog. The tag names the dialog
        // within childFragmentManager.
        LogoutConfirmationDialog { vm.logout() }
            .show(childFragmentManager, "LogoutConfirmationDialog")
    }

    private fun openDeleteConfirmation() {
        // Unlike the other actions, no analytics event is logged before this dialog, and
        // vm.deleteUser runs only on confirmation.
        DeleteAccountConfirmationDialog { vm.deleteUser() }
            .show(childFragmentManager, "DeleteAccountConfirmationDialog")
    }

    private fun openDevices() {
        val action: AccountScreenAction = AccountScreenAction.DevicesClicked
        vm.analytics.logEvent(
            AnalyticsEventImpl(
                620,
                "UserActionsAndroid",
                mapOf(
                    "actionGroup" to action.actionGroup,
                    "action" to action.actionName,
                    "screen" to StringUtils2.orDefault(null, "")
                )
            ),
            true,
            true
        )
        NavigationUtils.navigate(this, ActionOnlyNavDirections(R.id.action_profileFragment_to_deviceListFragment), null)
    }

    private fun showAccountData(account: Account) {
        // Holds the same value as vm.shouldShowAccountBalance. A missing balance is shown as 0.0:
        // a null accountBalance gives "0.0" followed by the balance unit string.
        val hideBalance = vm.shouldShowAccountBalance
        vb.accountBalanceBlock.apply {
            if (hideBalance) {
                currentBalanceValue.text =
                    "${account.accountBalance?.balance ?: 0.0}${getString(R.string.balance_unit)}"
            }
        }
        vb.userInfoBlock.apply {
            account.user?.let {
                // The match is case-sensitive, because ignoreCase is false. A null email becomes
                // "", so the card stays hidden.
                val isSandboxAccount = it.email.orEmpty().contains("samplemail", false)
                vb.messageCard.isVisible = isSandboxAccount
                // The user's isEmail flag decides whether the login shown is the email or the
                // phone number.
                email.text = if (it.isEmail) {
                    it.email
                } else {
                    it.phone
                }
                // Returning true consumes the long press, so no further long-click handling runs.
                email.setOnLongClickListener {
                    copyEmailToClipboard()
                    return@setOnLongClickListener true
                }
                val password = settings.getAccountPassword()
                // A null or blank stored password hides the whole password group. Otherwise the
                // password is shown masked until the toggle is checked.
                if (password.isNullOrBlank()) {
                    passGroup.isGone = true
                } else {
                    passwordField.text = settings.getAccountPassword()
                    passwordField.transformationMethod = PasswordTransformationMethod()
                    passCopy.setOnClickListener { passToClipboard() }
                    passToggle.setOnCheckedChangeListener { _, isChecked ->
                        onPasswordToggleChecked(isChecked)
                    }
                }
            }
            val generalSub = settings.activeGeneralSubscription
            val vipSub = settings.activeVipSubscription
            // Any status other than ACTIVE, TRIAL or EXPIRED, including null, is shown as not
            // active.
            statusValue.text = when (settings.getCombinedSubscriptionStatus()) {
                SubscriptionStatus.ACTIVE -> getString(R.string.active)
                SubscriptionStatus.TRIAL -> getString(R.string.trial)
                SubscriptionStatus.EXPIRED -> getString(R.string.expired)
                else -> getString(R.string.not_active)
            }

            NavigationUtils.checkFlavor()
            // A VIP name wins over the general one. Otherwise the general name goes through
            // orDefault with "not active" as the fallback, for example no VIP and a general name
            // "Pro" gives "Pro". A Chinese locale uses the nameCn fields instead.
            subName.text =
                if (AppPrefs.isChineseLocale()) {
                    vipSub?.nameCn ?: StringUtils2.orDefault(generalSub?.nameCn, getString(R.string.not_active))
                } else {
                    vipSub?.name ?: StringUtils2.orDefault(generalSub?.name, getString(R.string.not_active))
                }

            NavigationUtils.checkFlavor()
            settings.getCombinedSubscriptionStatus().isTrial
            // Both expiry views are made visible regardless of subscription status.
            expireDateTitle.isVisible = true
            NavigationUtils.checkFlavor()
            settings.getCombinedSubscriptionStatus().isTrial
            expireDateValue.isVisible = true
            // A lifetime VIP shows the lifetime label. Otherwise the general end date is shown
            // with '-' replaced by '.', so "YYYY-MM-DD" becomes "YYYY.MM.DD". With no general
            // subscription, the text is null.
            expireDateValue.text = when {
                vipSub?.isLifetime() == true -> getString(R.string.lifetime)
                else -> {
                    generalSub?.endAtUtc?.replace('-', '.')
                }
            }
            // The VIP expiry row appears only when a VIP subscription exists. The value falls back
            // to "-" when no text is produced.
            expireDateVipTitle.isVisible = vipSub != null
            expireDateVipValue.isVisible = vipSub != null
            expireDateVipValue.text = when {
                vipSub?.isLifetime() == true -> getString(R.string.lifetime)
                vipSub != null -> vipSub.endAtUtc.replace('-', '.')
                else -> null
            } ?: "-"
            // The "user ID" field shows the device identifier from deviceIdOf, not an account
            // field.
            userIdValue.text = deviceIdOf(requireContext())
            // The VIP order reference takes precedence, then the general one, with "-" as the
            // final fallback.
            paymentIdValue.text =
                vipSub?.orderRef ?: StringUtils2.orDefault(generalSub?.orderRef, "-")
            // Sets the upgrade button to a fixed height of 130 dp each time account data is
            // redrawn.
            DimensionUtils.setHeightDp(130, btnUpgradeVip)
            btnUpgradeVip.setOnClickListener { openVipMarket() }
        }
    }

    private fun openVipMarket() {
        NavigationUtils.navigate(this, ActionOnlyNavDirections(R.id.action_profileFragment_to_vipMarketFragment), null)
    }

    private fun copyEmailToClipboard() {
        // If the field has no text, nothing is copied and no toast appears. The clip has a null
        // label.
        vb.userInfoBlock.email.text?.let {
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, it))
            showToast(R.string.successfully_copied)
        }
    }

    private fun passToClipboard() {
        vb.userInfoBlock.passwordField.text?.let {
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, it))
            showToast(R.string.success_pass_copied)
        }
    }

    private fun onLogout() {
        // The activity hook runs only when the host is a MainActivity. Navigation to login happens
        // in every case.
        activity?.let {
            (it as? MainActivity)?.onLogout()
        }
        openSignUp(LaunchMode.LOGIN)
    }

    private fun openSignUp(launchMode: LaunchMode) {
        // LOGIN, and any launch mode not listed, goes to the login screen. The change modes each
        // have their own destination.
        val action = when (launchMode) {
            LaunchMode.LOGIN -> ActionOnlyNavDirections(R.id.action_profileFragment_to_loginFragment)
            LaunchMode.CHANGE_EMAIL -> ActionOnlyNavDirections(R.id.action_profileFragment_to_changeEmailPasswordFragment)
            LaunchMode.CHANGE_PHONE -> ActionOnlyNavDirections(R.id.action_profileFragment_to_changePhonePasswordFragment)
            LaunchMode.CHANGE_PASSWORD -> ActionOnlyNavDirections(R.id.action_profileFragment_to_changePassFragment)
            else -> ActionOnlyNavDirections(R.id.action_profileFragment_to_loginFragment)
        }
        NavigationUtils.navigate(this, action, null)
    }

    private fun onPasswordToggleChecked(isChecked: Boolean) {
        // A null transformation shows the password as plain text, while unchecking installs a new
        // mask so it is hidden again.
        val transformationMethod = if (isChecked) {
            null
        } else {
            PasswordTransformationMethod()
        }
        vb.userInfoBlock.passwordField.transformationMethod = transformationMethod
    }
}
