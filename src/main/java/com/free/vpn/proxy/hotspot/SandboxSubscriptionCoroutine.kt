/*
 * Registers a sandbox weekly subscription, plain or VIP, for the current account. Each function
 * sets isEnabled to true while it works and back to false on both exit paths. It checks the
 * account's VIP status and the stored sandbox subscription and may stop early. Otherwise it awaits
 * registerSubscription and, on a non-error response, stores it in both repositories, shows a toast
 * and refreshes the options. A failed or error response saves nothing and shows no toast.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus
import com.free.vpn.proxy.hotspot.data.model.billing.SubscriptionDesc
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.ui.main.sandbox.SandboxViewModel

suspend fun sandboxSubscriptionWeek(viewModel: SandboxViewModel) {
    viewModel.updateState { it.copy(isEnabled = true) }

    // A missing account gives a null status, which differs from None, so it counts as VIP and
    // takes the early exit.
    val isVip = (viewModel.settingsRepository as AccountRepository2).getAccountFlow().value?.vipStatus != VipStatus.None
    val subscription = (viewModel.settingsRepository as AccountRepository2).getSandboxSubscription()
    // This branch returns before any registration request is made.
    if(isVip || subscription == null || subscription.isExpired()) {
        viewModel.emitEvent(ShowToastEvent("Subscription expire date updated!"))
        viewModel.invalidateOptions()
        viewModel.updateState { it.copy(isEnabled = false) }
        return
    }

    // getOrNull turns a failure into null, and takeIf drops responses flagged isError, so only a
    // good response reaches the save block.
    CoroutineLauncher.awaitResult(AccountRepository.registerSubscription(
        vendorId = 1,
        amount = 1f,
        productId = SubscriptionDesc.Week.prodId,
        orderId = CoroutineLauncher.newOrderId(),
        sandboxMode = true
    )).getOrNull()?.takeIf { !it.isError }?.also { response ->
        (viewModel.settingsRepository as AccountRepository2).saveLoginResponse(
            response,
            AttributionSource.UNDEFINED
        )
        (viewModel.attributionDataRepository as AttributionDataRepository).save(response)
        viewModel.emitEvent(ShowToastEvent("Subscription updated!"))
        viewModel.invalidateOptions()
    }

    viewModel.updateState { it.copy(isEnabled = false) }
}

suspend fun sandboxSubscriptionWeekVip(viewModel: SandboxViewModel) {
    viewModel.updateState { it.copy(isEnabled = true) }

    // Here only Vip counts, so a missing account gives null, which is not Vip.
    val isVip = (viewModel.settingsRepository as AccountRepository2).getAccountFlow().value?.vipStatus == VipStatus.Vip
    val subscription = (viewModel.settingsRepository as AccountRepository2).getSandboxVipSubscription()
    if(isVip || subscription == null || subscription.isExpired()) {
        viewModel.emitEvent(ShowToastEvent("Subscription expire date updated!"))
        viewModel.invalidateOptions()
        viewModel.updateState { it.copy(isEnabled = false) }
        return
    }

    CoroutineLauncher.awaitResult(AccountRepository.registerSubscription(
        vendorId = 1,
        amount = 1f,
        productId = SubscriptionDesc.WeekVip.prodId,
        orderId = CoroutineLauncher.newOrderId(),
        sandboxMode = true
    )).getOrNull()?.takeIf { !it.isError }?.also { response ->
        (viewModel.settingsRepository as AccountRepository2).saveLoginResponse(
            response,
            AttributionSource.UNDEFINED
        )
        (viewModel.attributionDataRepository as AttributionDataRepository).save(response)
        viewModel.emitEvent(ShowToastEvent("Subscription updated!"))
        viewModel.invalidateOptions()
    }

    viewModel.updateState { it.copy(isEnabled = false) }
}
