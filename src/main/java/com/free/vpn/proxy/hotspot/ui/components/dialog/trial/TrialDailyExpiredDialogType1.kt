/*
 * Shows a title-less dialog once a daily trial allowance runs out, filling its subtitle with a
 * minute count read from TrialController and offering two buttons. onCreate sends the popup-shown
 * event. onCreateDialog adjusts the Dialog before content is attached. onViewCreated fills the
 * subtitle and wires both buttons. The OK button sends a buy event, calls onOkClicked and
 * dismisses, while the close button calls onCancelClicked and dismisses without sending any event.
 */
package com.free.vpn.proxy.hotspot.ui.components.dialog.trial

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window

import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogTrialDailyExpired1Binding
import com.free.vpn.proxy.hotspot.AnalyticsEventImpl
import com.free.vpn.proxy.hotspot.AnalyticsTracker
import com.free.vpn.proxy.hotspot.AnalyticsTracker2
import com.free.vpn.proxy.hotspot.BindingFactory2
import com.free.vpn.proxy.hotspot.DimensionUtils
import com.free.vpn.proxy.hotspot.MapUtils
import com.free.vpn.proxy.hotspot.StringUtils2
import com.free.vpn.proxy.hotspot.TrialController
import com.free.vpn.proxy.hotspot.ViewBindingDefaults
import com.free.vpn.proxy.hotspot.ViewBindingDelegates
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.TrialAction
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TrialDailyExpiredDialogType1(
    private val onOkClicked: () -> Unit,
    private val onCancelClicked: () -> Unit,
) : Hilt_TrialDailyExpiredDialogType1(R.layout.dialog_trial_daily_expired_1) {

    private val vb: DialogTrialDailyExpired1Binding by ViewBindingDelegates.viewBinding(
        this,
        BindingFactory2(1, 18),
        ViewBindingDefaults.emptyCallback
    )

    /**
     * Computed once at construction as maxWidth less 40 dp. With a maximum of 1000 px and 40
     * dp equal to 120 px, this gives 880 px.
     */
    override val width: Number = maxWidth - DimensionUtils.dpToPx(40)

    /**
     * Injected by Hilt. Only the current value of its trialSessionFlow is read, once per view
     * creation.
     */
    @Inject
    lateinit var trialSessionController: TrialController

    @Inject
    lateinit var analytics: AnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val action: TrialAction = TrialAction.TrialDailyExpiredPopup1
        val params = MapUtils.mapOf(
            "actionGroup" to action.actionGroup,
            "action" to action.actionName,
            "screen" to StringUtils2.orDefault(null, "")
        )
        // Same event shape as the other events here. The injected tracker must also be an
        // AnalyticsTracker2 for the cast to succeed.
        val event = AnalyticsEventImpl(620, "UserActionsAndroid", params)
        (analytics as AnalyticsTracker2).track(event, true, true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            // setCancelable is called on the Dialog built by the base class, after requestFeature,
            // which must come before the window gets its content.
            setCancelable(false)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the session once, when the view is created. Later emissions of trialSessionFlow
        // do not update the subtitle.
        val minutesLeft = trialSessionController.trialSessionFlow.value.totalTimeMinutes
        // The minute count fills the string's format argument. With a totalTimeMinutes of 15,
        // getString receives 15.
        vb.subtitle.text = getString(
            R.string.pla_trial_daily_expired_attempts_left,
            minutesLeft
        )

        vb.btnOk.setOnClickListener {
            val action: TrialAction = TrialAction.TrialDailyExpiredPopup1Buy
            val params = MapUtils.mapOf(
                "actionGroup" to action.actionGroup,
                "action" to action.actionName,
                "screen" to StringUtils2.orDefault(null, "")
            )
            val event = AnalyticsEventImpl(620, "UserActionsAndroid", params)
            (analytics as AnalyticsTracker2).track(event, true, true)
            // The callback runs before dismiss, while the fragment is still attached.
            onOkClicked()
            dismiss()
        }

        // Unlike btnOk, this handler records no analytics event before calling back.
        vb.btnClose.setOnClickListener {
            onCancelClicked()
            dismiss()
        }
    }
}
