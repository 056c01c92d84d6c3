/*
 * Screen for changing the account e-mail address. The change button clears earlier errors, hands
 * the typed address to ChangeEmailVM and records a user-action analytics event. The fragment then
 * follows the view model's state: it shows or hides the general error label, marks the e-mail
 * field and toggles loading. It also follows the view model's events, and a ChangeCompletedEvent
 * moves on to the change-phone destination in CHANGE_EMAIL mode. The handlers in the companion
 * object are reached through ChangeEmailCallback and the click listener, so they take the fragment
 * as an explicit argument and work through its vb and vm.
 */
package com.free.vpn.proxy.hotspot.ui.signup.fragments.change_email

import android.view.View
import androidx.fragment.app.viewModels
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentChangeEmailBinding
import com.free.vpn.proxy.hotspot.AnalyticsEventImpl
import com.free.vpn.proxy.hotspot.AnalyticsTracker2
import com.free.vpn.proxy.hotspot.ChangeCompletedEvent
import com.free.vpn.proxy.hotspot.ChangeEmailCallback
import com.free.vpn.proxy.hotspot.ChangePhoneEvent
import com.free.vpn.proxy.hotspot.ChangePhoneNavArgs
import com.free.vpn.proxy.hotspot.EmailErrorProperty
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
class ChangeEmailFragment : Hilt_ChangeEmailFragment(R.layout.fragment_change_email) {

    /**
     * The binding and view model are the state shared by the instance methods and the companion
     * handlers, which reach them through the fragment they are passed.
     */
    private val vb by viewBinding(FragmentChangeEmailBinding::bind)
    private val vm: ChangeEmailVM by viewModels()

    init {
        // This runs once per fragment instance, at construction, before any view or binding
        // exists.
        NavigationUtils.checkFlavor()
    }

    override val titleResId: Int
        get() = R.string.title_change_email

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
        // Each observer watches one property of the same viewState, so the error label, the field
        // error and the loading flag update independently of each other.
        observeWithFocus(vm.viewState, SignUpState::errorLabel, ::showErrorLabel)
        observeWithFocus(vm.viewState, EmailErrorProperty, ::handleEmailErrorState)
        // The cast lets the callback object serve as a (Boolean) -> Unit; kind 1 sends it to
        // setLoadingState.
        observeWithFocus(vm.viewState, SignUpState::isLoading, ChangeEmailCallback(this, 1) as (Boolean) -> Unit)
    }

    override fun setUpViews() = with(vb) {
        btnChange.setOnClickListener { onChangeClick(this@ChangeEmailFragment, this, it) }
    }

    override fun setupObservingEvents() {
        observeEvents(vm.event, ChangeEmailCallback(this, 0) as (ChangePhoneEvent) -> Unit)
    }

    private fun onChangeEmailCompleted() {
        // Popping up to changeEmailFragment with inclusive set takes this screen off the back
        // stack, so Back from the next screen does not return to the finished form.
        navigate(ChangePhoneNavArgs(LaunchMode.CHANGE_EMAIL)) {
            popUpTo(R.id.changeEmailFragment) {
                inclusive = true
            }
        }
    }

    fun showErrorLabel(error: TextData?) {
        val errorLabel = vb.errorLabel
        errorLabel.visibility = if (error != null) View.VISIBLE else View.GONE
        // A null error hides the label and blanks its text; otherwise the TextData is resolved
        // with requireContext(), which throws if the fragment is not attached.
        errorLabel.text = error?.resolveText(requireContext()).orDefault("")
    }

    fun handleEmailErrorState(error: SignupError?) {
        // A non-null error sets the layout's error text to the string "true", which turns on its
        // error display; null clears it, and what the SignupError holds is not shown.
        vb.emailLayout.error = (if (error != null) true else null)?.toString()
    }

    companion object {
        /** An event of the view model (ChangeEmailCallback kind 0). */
        @JvmStatic
        fun handleEvent(fragment: ChangeEmailFragment, event: ChangePhoneEvent): Unit? {
            // Any other event type is ignored.
            if (event is ChangeCompletedEvent) {
                fragment.onChangeEmailCompleted()
            }
            return Unit
        }

        /** The loading flag of the state (ChangeEmailCallback's other kinds). */
        @JvmStatic
        fun setLoadingState(fragment: ChangeEmailFragment, isLoading: Boolean): Unit? {
            fragment.setLoading(isLoading)
            return Unit
        }

        /** The change button's click (ClickRouter kind 2). */
        fun onChangeClick(fragment: ChangeEmailFragment, binding: FragmentChangeEmailBinding, view: View) =
            with(fragment) {
                with(binding) {
                    // Errors left from the previous attempt are cleared before the new request, so
                    // old messages do not stay up once the input passes.
                    vm.updateState { it.clearErrors() }
                    // A null text becomes an empty string, which still goes through the view
                    // model's validation.
                    vm.changeEmail(emailField.text?.toString().orEmpty())
                    // The click is tracked after changeEmail returns, whether or not validation
                    // rejected the address.
                    val analytics = vm.analytics
                    val action: AccountScreenAction = AccountScreenAction.ChangeEmailClicked
                    val screen: String? = null
                    // screen is always null here, so the "screen" entry is always the default
                    // empty string.
                    val params = mapOf(
                        "actionGroup" to action.actionGroup,
                        "action" to action.actionName,
                        "screen" to screen.orDefault(""),
                    )
                    (analytics as AnalyticsTracker2).track(AnalyticsEventImpl(620, "UserActionsAndroid", params), true, true)
                }
            }
    }
}
