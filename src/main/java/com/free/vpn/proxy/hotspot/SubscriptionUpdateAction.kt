/*
 * Sets one date on a subscription from the sandbox screen and, when the server accepts it, stores
 * the returned account, shows a toast and refreshes the options. isUpdating is raised before the
 * request and lowered after it.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import com.free.vpn.proxy.hotspot.data.model.auth.Subscription
import com.free.vpn.proxy.hotspot.ui.main.sandbox.SandboxViewModel
import java.util.Calendar

object SubscriptionUpdateAction {
    // Variants 0 and 1 report a regular subscription update, the others a VIP one;
    // variants 0 and 2 send the date as expiresAt, the others as activatedAt.
    suspend fun SandboxViewModel.update(
        subscription: Subscription,
        calendar: Calendar,
        variant: Int,
    ) {
        updateState { it.copy(isUpdating = true) }

        val newDate = calendar.timeInMillis
        // Any variant outside 0 and 1 counts as VIP, so variant 5, like 3, is a VIP update that
        // sends the date as activatedAt.
        val isVipSub = variant != 0 && variant != 1
        val isExpiryUpdate = variant == 0 || variant == 2

        val response: AccountResponse? = if (isExpiryUpdate) {
            updateSubscriptionParams(subscription, expiresAt = newDate)
        } else {
            updateSubscriptionParams(subscription, activatedAt = newDate)
        }

        // A null or error response skips saving, the toast and invalidation, but isUpdating is
        // still cleared below.
        if (response != null && !response.isError) {
            settingsRepository.saveLoginResponse(response, AttributionSource.UNDEFINED)
            attributionDataRepository.save(response)
            emitEvent(
                SandboxEvent.ShowToast(
                    if (isVipSub) "VIP Subscription updated!" else "Subscription updated!"
                )
            )
            invalidateOptions()
        }

        updateState { it.copy(isUpdating = false) }
    }
}
