/*
 * Registers a subscription for a completed order. It marks the share dialog as shown, then sends
 * the amount, the amount2 extra, the product and the references to the account repository. After
 * that it saves the login response and forwards it to attribution.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import kotlin.math.roundToInt
import kotlinx.coroutines.rx2.await

class ShareDialogSubscription(
    val settings: AppSettings,
    val attributionDataRepository: AttributionDataRepository,) {

    suspend fun registerSubscription(order: ActionRequest) {
        // The flag is written before the network call, so it stays set even when registration
        // fails.
        AppPrefs.prefs.putBooleanPref("share_dialog_show", true)
        val accountRepository = AccountRepository
        // roundToInt rounds ties upward, so 9.5 becomes 10, and it throws on NaN.
        val amount = order.originalAmount.roundToInt()
        // toFloat throws NumberFormatException on text that is not a number; a missing extra gives
        // null, which is passed to orZero.
        val orderParam = order.orderExtras.find { it.key == "amount2" }?.value?.toFloat()
        val amountValue = StringUtils2.orZero(orderParam)
        val productId = order.productId
        val orderRef = order.orderRef
        // A null transactionId is sent as an empty string.
        val tokenData = order.transactionId ?: ""
        // await throws when registration fails, so the account is saved and attribution notified
        // only after success.
        val response = accountRepository.registerSubscription(
            amount,
            amountValue,
            productId,
            orderRef,
            tokenData = tokenData
        ).await()
        settings.saveLoginResponse(response, AttributionSource.UNDEFINED)
        (attributionDataRepository as AttributionDataRepositoryImpl).onAccountResponse(response)
    }
}
