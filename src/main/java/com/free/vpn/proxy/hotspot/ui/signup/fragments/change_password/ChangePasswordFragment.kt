/*
 * Screen for changing the account password using the current, new and confirmation fields. It
 * watches three field-error properties, the general error label and the loading flag of the view
 * model's state, and marks each matching input. A click on the change button records an analytics
 * event first, then clears errors and passes all three field values to ChangePasswordVM. A
 * ChangeCompletedEvent moves on to the change-phone destination in CHANGE_PASSWORD mode and
 * removes this screen from the back stack. For accounts whose e-mail contains a fixed marker,
 * setUpViews fills in the current-password field with the stored password.
 */
package com.free.vpn.proxy.hotspot.ui.signup.fragments.change_password

import android.view.View
import androidx.fragment.app.viewModels
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentChangePassBinding
import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.AnalyticsEventImpl
import com.free.vpn.proxy.hotspot.AnalyticsTracker2
import com.free.vpn.proxy.hotspot.ChangeCompletedEvent
import com.free.vpn.proxy.hotspot.ChangePhoneNavArgs
import com.free.vpn.proxy.hotspot.NavRole
import com.free.vpn.proxy.hotspot.NavigationUtils
import com.free.vpn.proxy.hotspot.SignUpState
import com.free.vpn.proxy.hotspot.SignupError
import com.free.vpn.proxy.hotspot.TextData
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.AccountScreenAction
import com.free.vpn.proxy.hotspot.navigate
import com.free.vpn.proxy.hotspot.orDefault
import com.free.vpn.proxy.hotspot.resolveText
import com.free.vpn.proxy.hotspot.ui.signup.fragments.LaunchMode
import com.free.vpn.proxy.hotspot.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangePasswordFragment : Hilt_ChangePasswordFragment(R.layout.fragment_change_pass) {

    /**
     * The binding and view model are shared by the instance methods and the companion click
     * handler, which reaches them through the fragment.
     */
    private val vb by viewBinding(FragmentChangePassBinding::bind)
    private val vm: ChangePasswordVM by viewModels()

    init {
        NavigationUtils.checkFlavor()
    }

    override val titleResId: Int
        get() = R.string.title_change_pass

    override val navRole: NavRole
        get() = NavRole.Back

    override val showLanguageChangeButton: Boolean
        get() = true

    override val showSupportIcon: Boolean
        get() = true

    override val showAccountButton: Boolean
        get() = false

    override val tvContentWidthFraction: Float get() = 0.55f

    override val showBottomSupportSheet get() = false

    override fun observeState() {
        // Every input has its own error property in the state, so a failure on one field does not
        // clear the markers on the others.
        observeWithFocus(vm.viewState, SignUpState::errorLabel, ::showErrorLabel)
        observeWithFocus(
            vm.viewState,
            SignUpState::passwordError,
            ::handlePasswordErrorState
        )
        observeWithFocus(vm.viewState, SignUpState::newPasswordError, ::handleNewPasswordErrorState)
        observeWithFocus(vm.viewState, SignUpState::passwordConfirmationError, ::handlePasswordConfirmationErrorState)
        observeWithFocus(vm.viewState, SignUpState::isLoading) {
            setLoading(it)
        }
    }

    override fun setUpViews() {
        with(vb) {
            // Accounts whose e-mail contains "samplemail" get the stored password filled in
            when (vm.getAccount()?.user?.email?.takeIf {
                // The match is case-sensitive. A missing account, user or e-mail also gives null,
                // so the field is not filled.
                it.contains(
                    "samplemail",
                    ignoreCase = false
                )
            }) {
                // In the null case the field is left as it is.
                null -> {

                }

                else -> {
                    // The cast needs getSettings() to return an AccountRepository2 at runtime;
                    // otherwise it throws ClassCastException.
                    passwordField.setText((vm.getSettings() as AccountRepository2).getAccountPassword())
                }
            }
            btnChange.setOnClickListener {
                // The analytics event is sent before the request, so it is recorded even when
                // validation later fails.
                val analytics = vm.getAnalytics()
                val action: AccountScreenAction = AccountScreenAction.ChangePassClicked
                val screen: String? = null
                // screen is always null here, so the "screen" entry is the default empty string.
                val params = mapOf(
                    "actionGroup" to action.actionGroup,
                    "action" to action.actionName,
                    "screen" to screen.orDefault(""),
                )
                (analytics as AnalyticsTracker2).track(AnalyticsEventImpl(620, "UserActionsAndroid", params), true, true)
                // The request itself is made by the companion handler, after tracking.
                onChangeClick(this@ChangePasswordFragment, this, it)
            }
        }
    }

    override fun setupObservingEvents() {
        // Only ChangeCompletedEvent is acted on, and all other events are dropped.
        observeEvents(vm.event) { event ->
            if (event is ChangeCompletedEvent) {
                onChangePassCompleted()
            }
        }
    }

    private fun onChangePassCompleted() {
        // With inclusive set, popUpTo removes changePasswordFragment itself, so Back from the next
        // screen skips the finished form.
        navigate(ChangePhoneNavArgs(LaunchMode.CHANGE_PASSWORD)) {
            popUpTo(R.id.changePasswordFragment) {
                inclusive = true
            }
        }
    }

    fun showErrorLabel(error: TextData?) {
        val errorLabel = vb.errorLabel
        errorLabel.visibility = if (error != null) View.VISIBLE else View.GONE
        // A null error hides the label and blanks its text; otherwise the text is resolved with
        // requireContext(), which needs an attached fragment.
        errorLabel.text = error?.resolveText(requireContext()).orDefault("")
    }

    fun handlePasswordErrorState(error: SignupError?) {
        // A non-null error sets the error text to the string "true", and null clears it.
        vb.passwordLayout.error = (if (error != null) true else null)?.toString()
    }

    fun handleNewPasswordErrorState(error: SignupError?) {
        vb.newPasswordLayout.error = (if (error != null) true else null)?.toString()
    }

    fun handlePasswordConfirmationErrorState(error: SignupError?) {
        // Here the error is set on the confirmation field itself and not on a surrounding layout.
        vb.newPasswordConfirmField.error = (if (error != null) true else null)?.toString()
    }

    companion object {
        /** The change button's click (ClickRouter kind 3). */
        fun onChangeClick(fragment: ChangePasswordFragment, binding: FragmentChangePassBinding, view: View) =
            with(fragment) {
                with(binding) {
                    // Errors are cleared before the request, so the new result alone decides which
                    // markers show.
                    vm.updateState { it.clearErrors() }
                    vm.changePassword(
                        passwordField.text.toString(),
                        newPasswordField.text.toString(),
                        newPasswordConfirmField.text.toString(),
                    )
                }
            }

        const val ACTION_PASS_VALIDATION_ERROR = "PasswordValidationError"
        const val ACTION_NEW_PASS_VALIDATION_ERROR = "NewPasswordValidationError"
        const val ACTION_CHANGE_PASS_SUCCESS = "PasswordChangeSuccess"
        const val ACTION_CONFIRM_PASS_VALIDATION_ERROR = "ConfirmPasswordValidationError"
    }
}
