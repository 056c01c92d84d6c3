package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SubscriptionRefreshContinuation(
    private val kind: Int,
    private val viewModel: SubscriptionVM,
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(value: Any?) {
        when (kind) {
            // Value must be a List of Subscription. The cast is unchecked, so wrong element types
            // surface only when used.
            0 -> viewModel.updateState(
                SubscriptionState.LoadSuccess(
                    value as List<Subscription>,
                    3
                )
            )
            else -> {
                // For any kind but 0, value must be a CoroutineScope.
                val scope = value as CoroutineScope
                // The countdown runs alongside the server update and is cancelled once the update
                // returns, so it never outlives it.
                val timerJob = scope.launch {
                    viewModel.subscriptionFunnelVC().beginCountdown(timeoutMs = viewModel.config.timerDuration())
                }
                viewModel.updatePersonalServers()
                timerJob.cancel()
                viewModel.updateState(SubscriptionState.ServersUpdated)
            }
        }
    }
}
