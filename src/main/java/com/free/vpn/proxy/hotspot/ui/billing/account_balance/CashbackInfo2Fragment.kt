/*
 * Shows the second cashback information screen. On view creation it reports a show event through
 * the injected tracker and attaches the continue button's handler. The handler lives in the
 * companion object and takes the fragment explicitly. It reports a top-up click and then opens
 * balance top-up with the Default origin. Like the first cashback screen, it declares Back
 * navigation, the same fixed title resource and no bottom support sheet.
 */
package com.free.vpn.proxy.hotspot.ui.billing.account_balance

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentCashbackInfo2Binding
import com.free.vpn.proxy.hotspot.AnalyticsEventImpl
import com.free.vpn.proxy.hotspot.AnalyticsTracker
import com.free.vpn.proxy.hotspot.AnalyticsTrackerImpl
import com.free.vpn.proxy.hotspot.BalanceTopUpNavDirections
import com.free.vpn.proxy.hotspot.MapUtils
import com.free.vpn.proxy.hotspot.NavRole
import com.free.vpn.proxy.hotspot.NavigationUtils
import com.free.vpn.proxy.hotspot.StringUtils2
import com.free.vpn.proxy.hotspot.ViewBindingDefaults
import com.free.vpn.proxy.hotspot.ViewBindingDelegates
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.BalanceTopUpAction
import com.free.vpn.proxy.hotspot.ui.billing.BalanceTopUpLaunchOrigin
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@StabilityInferred(0)
@AndroidEntryPoint
class CashbackInfo2Fragment : Hilt_CashbackInfo2Fragment(R.layout.fragment_cashback_info2) {

    @Inject
    lateinit var analytics: AnalyticsTracker

    private val vb: FragmentCashbackInfo2Binding by ViewBindingDelegates.viewBinding(
        this,
        { view: View -> FragmentCashbackInfo2Binding.bind(view) },
        ViewBindingDefaults.defaultCallback,
    )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Report the screen show as a user action
        val tracker = analytics
        val action: BalanceTopUpAction = BalanceTopUpAction.CashbackInfo2Show
        // This has the same event shape as the other cashback screen. The cast in the track call
        // requires the injected tracker to be an AnalyticsTrackerImpl.
        val params = MapUtils.mapOf(
            "actionGroup" to action.actionGroup,
            "action" to action.actionName,
            "screen" to StringUtils2.orDefault(null, ""),
        )
        (tracker as AnalyticsTrackerImpl).track(AnalyticsEventImpl(620, "UserActionsAndroid", params), true, true)
        // The lambda passes this fragment and the clicked view, and onCashbackViewClick does not
        // use the view.
        vb.continueButton.setOnClickListener { onCashbackViewClick(this, it) }
    }

    override val navRole: NavRole get() =
        NavRole.Back

    override val titleResId: Int get() =
        2132082955

    override val showBottomSupportSheet: Boolean get() =
        false

    companion object {
        /** The continue button's click (ClickDispatcher2 kind 2). */
        fun onCashbackViewClick(fragment: CashbackInfo2Fragment, view: View) = with(fragment) {
            // Inside with(fragment), both analytics and this refer to the passed fragment, so the
            // handler works without being a member of it.
            val clickTracker = analytics
            val clickAction: BalanceTopUpAction = BalanceTopUpAction.CashbackInfo2TopUpClick
            val clickParams = MapUtils.mapOf(
                "actionGroup" to clickAction.actionGroup,
                "action" to clickAction.actionName,
                "screen" to StringUtils2.orDefault(null, ""),
            )
            (clickTracker as AnalyticsTrackerImpl).track(
                AnalyticsEventImpl(620, "UserActionsAndroid", clickParams), true, true
            )
            // Navigation happens after tracking, so the click is recorded even if the navigate
            // call throws.
            NavigationUtils.navigate(this, BalanceTopUpNavDirections(BalanceTopUpLaunchOrigin.Default), null)
        }
    }
}
