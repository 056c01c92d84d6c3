package com.free.vpn.proxy.hotspot.ui.servers

import androidx.lifecycle.viewModelScope
import com.free.vpn.proxy.hotspot.AnalyticsTracker
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.DataRepository
import com.free.vpn.proxy.hotspot.MarkerInterface4
import com.free.vpn.proxy.hotspot.ServersLoadCoroutine
import com.free.vpn.proxy.hotspot.ServersState
import com.free.vpn.proxy.hotspot.ServersSyncInteractor
import com.free.vpn.proxy.hotspot.TutorialStateFactory
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.SubscriptionStatus
import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus
import com.free.vpn.proxy.hotspot.ui.base.StateViewModel
import kotlinx.coroutines.launch

/**
 * The servers screen (DependencyFactory VM #16): the stored servers, a re-sync on pull-to-refresh,
 * and the VIP offer shown once to trial users and once to premium subscribers without VIP.
 */
class ServersVM(
    val serversSyncInteractor: ServersSyncInteractor,
    serversLocalRepository: MarkerInterface4,
    val settings: AppSettings,
    val analytics: AnalyticsTracker,
) : StateViewModel<ServersState>(TutorialStateFactory) {
    val serversLocalRepository = serversLocalRepository as DataRepository

    val vipStatus: VipStatus
        get() = settings.vipStatus

    val subscriptionStatus: SubscriptionStatus
        get() = settings.combinedSubscriptionStatus

    val account: Account?
        get() = settings.account

    init {
        loadServers()
        if (vipStatus != VipStatus.Vip) {
            when {
                subscriptionStatus == SubscriptionStatus.TRIAL && !settings.getBoolean("isVipOfferForTrialUsersShown") -> launchStage(0)
                subscriptionStatus == SubscriptionStatus.ACTIVE && !settings.getBoolean("isVipOfferForPremiumSubscribersShown") -> launchStage(1)
            }
        }
    }

    fun loadServers() = launchStage(2)

    /** Syncs the list with the servers API, then shows the stored list. */
    fun refresh() = launchStage(3)

    private fun launchStage(stage: Int) {
        viewModelScope.launch { ServersLoadCoroutine(stage, this@ServersVM).run() }
    }
}
