/*
 * Shows a promo dialog for a dedicated server and logs three analytics events: the show when the
 * fragment attaches, and a cancel click or a try-server click from its two buttons. Each event is
 * built from its action object into actionGroup, action and screen parameters and sent through the
 * injected tracker as UserActionsAndroid. Both buttons dismiss the dialog, and only the get button
 * also invokes the callback passed in by the creator, which by default does nothing.
 */
package com.free.vpn.proxy.hotspot.ui.billing.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogTryDedicatedBinding
import com.free.vpn.proxy.hotspot.AnalyticsEventImpl
import com.free.vpn.proxy.hotspot.AnalyticsTracker
import com.free.vpn.proxy.hotspot.AnalyticsTracker2
import com.free.vpn.proxy.hotspot.DimensionUtils
import com.free.vpn.proxy.hotspot.MapUtils
import com.free.vpn.proxy.hotspot.StringUtils2
import com.free.vpn.proxy.hotspot.ViewBindingDefaults
import com.free.vpn.proxy.hotspot.ViewBindingDelegates
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.BuyDedicatedServerScreenAction.DedicatedPromoPopupCancelClick
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.BuyDedicatedServerScreenAction.DedicatedPromoPopupShow
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.BuyDedicatedServerScreenAction.DedicatedPromoPopupTryServerClick
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TryDedicatedDialog(
    private val callback: () -> Unit = {},
) : Hilt_TryDedicatedDialog(R.layout.dialog_try_dedicated) {

    // 360 dp as a float pixel value for the current density.
    override val width: Float = DimensionUtils.dpToPxFloat(360)
    private val vb by ViewBindingDelegates.viewBinding(
        this,
        { fragment: TryDedicatedDialog -> DialogTryDedicatedBinding.bind(fragment.requireView()) },
        ViewBindingDefaults.EMPTY_CALLBACK
    )

    @Inject
    lateinit var analytics: AnalyticsTracker

    override fun onAttach(context: Context) {
        // Hilt injects analytics in the superclass's onAttach, so the show event has to be logged
        // after this call; it is logged again on every attach.
        super.onAttach(context)
        val action = DedicatedPromoPopupShow
        val params = MapUtils.mapOf(
            "actionGroup" to action.actionGroup,
            "action" to action.actionName,
            "screen" to StringUtils2.orDefault(null, "")
        )
        (analytics as AnalyticsTracker2).logEvent(AnalyticsEventImpl(620, "UserActionsAndroid", params), true, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only if it runs before the dialog is built in onCreateDialog,
        // which is why it sits in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.CustomDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.btnClose.setOnClickListener {
            val action = DedicatedPromoPopupCancelClick
            val params = MapUtils.mapOf(
                "actionGroup" to action.actionGroup,
                "action" to action.actionName,
                "screen" to StringUtils2.orDefault(null, "")
            )
            (analytics as AnalyticsTracker2).logEvent(AnalyticsEventImpl(620, "UserActionsAndroid", params), true, true)
            dismiss()
        }

        vb.btnGet.setOnClickListener {
            val action = DedicatedPromoPopupTryServerClick
            val params = MapUtils.mapOf(
                "actionGroup" to action.actionGroup,
                "action" to action.actionName,
                "screen" to StringUtils2.orDefault(null, "")
            )
            (analytics as AnalyticsTracker2).logEvent(AnalyticsEventImpl(620, "UserActionsAndroid", params), true, true)
            // Dismisses before invoking the callback, so the callback runs with the dismissal
            // already requested.
            dismiss()
            callback()
        }
    }
}
