/*
 * Shows a non-cancelable confirmation dialog after a successful payment and reports both its
 * display and its OK tap to analytics. The four constructor values describe the purchase. They are
 * copied into SuccessPaymentPopupDisplayed when the view is created and into SuccessPaymentPopupOk
 * on OK. Each is sent as a UserActionsAndroid event with actionGroup, action and screen
 * parameters. Tapping OK runs the caller's callback and then dismisses the dialog, and Hilt
 * injects analytics before these hooks run.
 */
package com.free.vpn.proxy.hotspot.ui.billing.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogSubscriptionAcceptedBinding
import com.free.vpn.proxy.hotspot.AnalyticsEventImpl
import com.free.vpn.proxy.hotspot.AnalyticsTracker
import com.free.vpn.proxy.hotspot.AnalyticsTracker2
import com.free.vpn.proxy.hotspot.DimensionUtils
import com.free.vpn.proxy.hotspot.MapUtils
import com.free.vpn.proxy.hotspot.StringUtils2
import com.free.vpn.proxy.hotspot.ViewBindingDefaults
import com.free.vpn.proxy.hotspot.ViewBindingDelegates
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.PremiumScreenAction.PremiumScreenType
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.PremiumScreenAction.SpecialOfferType
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.PremiumScreenAction.SuccessPaymentPopupDisplayed
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.PremiumScreenAction.SuccessPaymentPopupOk
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SubscriptionAcceptedDialog(
    val isDiscount: Boolean,
    val screenType: PremiumScreenType,
    val discountScreenType: SpecialOfferType,
    val specialPromo: Boolean,
    private val callback: () -> Unit = {},
) : Hilt_SubscriptionAcceptedDialog(R.layout.dialog_subscription_accepted) {

    // 360 dp converted to pixels for the current screen density.
    override val width: Int = DimensionUtils.dpToPx(360)
    private val vb by ViewBindingDelegates.viewBinding(
        this,
        { fragment: SubscriptionAcceptedDialog -> DialogSubscriptionAcceptedBinding.bind(fragment.requireView()) },
        ViewBindingDefaults.EMPTY_CALLBACK
    )

    @Inject
    lateinit var analytics: AnalyticsTracker

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Dialog has no isCancelable property, so inside apply this resolves to the fragment's
            // flag, which keeps back press and outside touches from dismissing the dialog.
            isCancelable = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val shownAction = SuccessPaymentPopupDisplayed(
            isDiscount = isDiscount,
            screenType = screenType,
            discountScreenType = discountScreenType,
            specialPromo = specialPromo
        )
        val shownParams = MapUtils.mapOf(
            "actionGroup" to shownAction.actionGroup,
            "action" to shownAction.actionName,
            "screen" to StringUtils2.orDefault(null, "")
        )
        (analytics as AnalyticsTracker2).logEvent(AnalyticsEventImpl(620, "UserActionsAndroid", shownParams), true, true)

        // Calls the companion handler with this instance, so the OK logic reads this dialog's
        // purchase fields.
        vb.btnOk.setOnClickListener { onOkClick(this, it) }
    }

    companion object {
        /** The OK button's click (ClickDispatcher2 kind 23). */
        fun onOkClick(dialog: SubscriptionAcceptedDialog, view: View) = with(dialog) {
            val okAction = SuccessPaymentPopupOk(
                isDiscount = isDiscount,
                screenType = screenType,
                discountScreenType = discountScreenType,
                specialPromo = specialPromo
            )
            val okParams = MapUtils.mapOf(
                "actionGroup" to okAction.actionGroup,
                "action" to okAction.actionName,
                "screen" to StringUtils2.orDefault(null, "")
            )
            (analytics as AnalyticsTracker2).logEvent(AnalyticsEventImpl(620, "UserActionsAndroid", okParams), true, true)
            // The caller's callback runs before dismiss(), so it executes while the dialog is
            // still showing; the default callback does nothing.
            callback()
            dismiss()
        }
    }
}
