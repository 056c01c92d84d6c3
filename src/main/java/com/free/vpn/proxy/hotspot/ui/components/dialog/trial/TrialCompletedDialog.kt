/*
 * Shows a title-less end-of-trial dialog with a single button, which sends a purchase analytics
 * event, runs the callback given at construction and closes the dialog. onCreate sends the
 * popup-shown event once per fragment creation. onCreateDialog adjusts the Dialog before any
 * content is attached. onViewCreated points the button at the static onBuyClick.
 */
package com.free.vpn.proxy.hotspot.ui.components.dialog.trial

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window

import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogTrialCompletedBinding
import com.free.vpn.proxy.hotspot.AnalyticsEventImpl
import com.free.vpn.proxy.hotspot.AnalyticsTracker
import com.free.vpn.proxy.hotspot.AnalyticsTracker2
import com.free.vpn.proxy.hotspot.BindingFactory2
import com.free.vpn.proxy.hotspot.MapUtils
import com.free.vpn.proxy.hotspot.StringUtils2
import com.free.vpn.proxy.hotspot.ViewBindingDefaults
import com.free.vpn.proxy.hotspot.ViewBindingDelegates
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.TrialAction
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TrialCompletedDialog(
    private val onNextClicked: () -> Unit,
) : Hilt_TrialCompletedDialog(R.layout.dialog_trial_completed) {

    private val vb: DialogTrialCompletedBinding by ViewBindingDelegates.viewBinding(
        this,
        BindingFactory2(1, 16),
        ViewBindingDefaults.emptyCallback
    )

    /**
     * Filled in by Hilt before onCreate, and read both in onCreate and by onBuyClick. The tracker
     * must also be an AnalyticsTracker2 for both casts to succeed.
     */
    @Inject
    lateinit var analytics: AnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val action: TrialAction = TrialAction.TrialExpiredPopup
        val params = MapUtils.mapOf(
            "actionGroup" to action.actionGroup,
            "action" to action.actionName,
            "screen" to StringUtils2.orDefault(null, "")
        )
        val event = AnalyticsEventImpl(620, "UserActionsAndroid", params)
        (analytics as AnalyticsTracker2).track(event, true, true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // requestFeature has to run before the window gets its content, which is why it is
            // called here, right after the base class builds the Dialog.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        vb.btnBuy.setOnClickListener { onBuyClick(this, it) }
    }

    companion object {
        /** The buy button's click (ClickDispatcher2 kind 25). */
        @JvmStatic
        fun onBuyClick(dialog: TrialCompletedDialog, view: View) = with(dialog) {
            val action: TrialAction = TrialAction.TrialExpiredPopupBuy
            val params = MapUtils.mapOf(
                "actionGroup" to action.actionGroup,
                "action" to action.actionName,
                "screen" to StringUtils2.orDefault(null, "")
            )
            val event = AnalyticsEventImpl(620, "UserActionsAndroid", params)
            (analytics as AnalyticsTracker2).track(event, true, true)
            onNextClicked()
            dialog.dismiss()
        }
    }
}
