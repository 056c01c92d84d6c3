/*
 * Shows a fixed-width dialog that the user cannot cancel, offering sign-in or registration and
 * reporting each step to analytics. When the view is created it sends a displayed event and wires
 * both buttons. A tap sends that button's event, runs the matching constructor callback and then
 * dismisses. All three events share id 620, category "UserActionsAndroid" and the same map keys,
 * and differ only in the action taken from CreateAccountAction.
 */
package com.free.vpn.proxy.hotspot.ui.signup.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View

import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.DeviceExistsDialogBinding
import com.free.vpn.proxy.hotspot.AnalyticsEventImpl
import com.free.vpn.proxy.hotspot.AnalyticsTracker
import com.free.vpn.proxy.hotspot.AnalyticsTrackerImpl
import com.free.vpn.proxy.hotspot.StringUtils2
import com.free.vpn.proxy.hotspot.dp
import com.free.vpn.proxy.hotspot.viewBinding
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.CreateAccountAction
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.CreateAccountAction.PopupActiveAccountClickRegister
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.CreateAccountAction.PopupActiveAccountClickSignIn
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.CreateAccountAction.PopupActiveAccountDisplayed
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * The callbacks live only in this instance, so a copy that the system recreates from saved state
 * closes at once; the form's create button brings the dialog back.
 */
@AndroidEntryPoint
class DeviceExistsDialog(
    val onLoginClicked: () -> Unit = {},
    val onCreateClicked: () -> Unit = {}
) : Hilt_DeviceExistsDialog(R.layout.device_exists_dialog) {

    private val vb by viewBinding(DeviceExistsDialogBinding::bind)
    // Every send casts this to AnalyticsTrackerImpl, so the bound tracker must be that class or
    // the cast throws when the view is created.
    @Inject lateinit var analytics: AnalyticsTracker

    override val width: Float = 300.dp

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With this off, back presses and taps outside do not close the dialog, so it ends only
        // through a button or the restore check in onCreate.
        isCancelable = false
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sent each time the view is created, before the buttons are wired.
        val action: CreateAccountAction = PopupActiveAccountDisplayed
        (analytics as AnalyticsTrackerImpl).sendEvent(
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

        with(vb) {
            // Each handler sends its event before running the callback, so the event is sent even
            // when the callback is the default empty one.
            btnSignIn.setOnClickListener { onSignInClick(it) }
            btnRegister.setOnClickListener { onRegisterClick(it) }
        }
    }

    private fun onSignInClick(view: View) {
        val action: CreateAccountAction = PopupActiveAccountClickSignIn
        (analytics as AnalyticsTrackerImpl).sendEvent(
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
        // The callback runs before dismiss, so it executes while this dialog is still shown and
        // attached to its host.
        onLoginClicked()
        dismiss()
    }

    private fun onRegisterClick(view: View) {
        val action: CreateAccountAction = PopupActiveAccountClickRegister
        (analytics as AnalyticsTrackerImpl).sendEvent(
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
        // Same order as sign-in: callback first, then dismiss, so with the default empty callback
        // the tap only logs and closes.
        onCreateClicked()
        dismiss()
    }
}
