/*
 * Shows a full-screen, title-less dialog that is handed two callbacks, sends an analytics event
 * when it is created and another when either button is pressed, and sets a stored flag recording
 * that it was shown. onCreate runs first: it sends the shown event, writes the flag and sets the
 * style. onViewCreated then wires the two buttons. Each button sends its own event, calls its
 * callback and dismisses the dialog. The three events share one shape and differ only in the
 * TrialAction they carry.
 */
package com.free.vpn.proxy.hotspot.ui.components.dialog

import android.os.Bundle
import android.view.View

import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogTrialLimitationsBinding
import com.free.vpn.proxy.hotspot.AnalyticsEventImpl
import com.free.vpn.proxy.hotspot.AnalyticsTracker
import com.free.vpn.proxy.hotspot.AnalyticsTracker2
import com.free.vpn.proxy.hotspot.BindingFactory2
import com.free.vpn.proxy.hotspot.DimensionUtils
import com.free.vpn.proxy.hotspot.MapUtils
import com.free.vpn.proxy.hotspot.SettingsStore3
import com.free.vpn.proxy.hotspot.StringUtils2
import com.free.vpn.proxy.hotspot.ViewBindingDefaults
import com.free.vpn.proxy.hotspot.ViewBindingDelegates
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.TrialAction
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class TrialLimitationsDialog(
    val onConfirmButtonClicked: () -> Unit,
    val onCancelButtonClicked: () -> Unit,
) : Hilt_TrialLimitationsDialog(R.layout.dialog_trial_limitations) {

    private val binding: DialogTrialLimitationsBinding by ViewBindingDelegates.viewBinding(
        this,
        BindingFactory2(1, 22),
        ViewBindingDefaults.emptyCallback
    )

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var settingsStore: SettingsStore3

    /**
     * Recomputed on every read from the current screen width less 32 dp. On a 1080 px wide screen
     * where 32 dp is 96 px, this gives 984 px.
     */
    override val width: Number get() = resources.displayMetrics.widthPixels - DimensionUtils.dpToPx(32)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val action: TrialAction = TrialAction.TrialWelcomeDialog1Shown
        val params = MapUtils.mapOf(
            "actionGroup" to action.actionGroup,
            "action" to action.actionName,
            "screen" to StringUtils2.orDefault(null, "")
        )
        // The injected tracker must also be an AnalyticsTracker2, or the cast on the next line
        // throws ClassCastException.
        val event = AnalyticsEventImpl(620, "UserActionsAndroid", params)
        (analytics as AnalyticsTracker2).track(event, true, true)
        // Remember that the welcome dialog has been shown
        val welcomeShownPref = settingsStore.welcomeDialog1ShowedPref
        val property = SettingsStore3.properties[26]
        welcomeShownPref.set(true, property)
        // setStyle takes effect here because the Dialog itself is built later, in onCreateDialog,
        // after onCreate has returned.
        setStyle(STYLE_NO_TITLE, R.style.FSDialogFullScreen)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnContinue.setOnClickListener {
            val action: TrialAction = TrialAction.TrialWelcomeDialog1Ok
            val params = MapUtils.mapOf(
                "actionGroup" to action.actionGroup,
                "action" to action.actionName,
                "screen" to StringUtils2.orDefault(null, "")
            )
            val event = AnalyticsEventImpl(620, "UserActionsAndroid", params)
            (analytics as AnalyticsTracker2).track(event, true, true)
            // The callback runs before dismiss, so it executes while the fragment is still
            // attached.
            onConfirmButtonClicked()
            this@TrialLimitationsDialog.dismiss()
        }
        binding.btnCancel.setOnClickListener {
            val action: TrialAction = TrialAction.TrialWelcomeDialog1Cancel
            val params = MapUtils.mapOf(
                "actionGroup" to action.actionGroup,
                "action" to action.actionName,
                "screen" to StringUtils2.orDefault(null, "")
            )
            val event = AnalyticsEventImpl(620, "UserActionsAndroid", params)
            (analytics as AnalyticsTracker2).track(event, true, true)
            // Same order as the confirm button: the event is sent first, then the callback, and
            // the dialog closes last.
            onCancelButtonClicked()
            this@TrialLimitationsDialog.dismiss()
        }
    }
}
