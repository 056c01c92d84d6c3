package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.remote.AccountRepository

class ShareDialogSubscription(
    val settings: AppSettings,
    val attributionDataRepository: AttributionDataRepository,) {

    suspend fun registerSubscription(order: ActionRequest) {
        // The flag is set before the network call, so it stays set even if registration then
        // fails.
        PrefsUtils.putBoolean(AppPrefs.prefs, "share_dialog_show", true)
        val accountRepository = AccountRepository
        val amount = ContextColors.toIntAmount(order.originalAmount?.toFloat() ?: order.amountFallback)
        val orderParam = order.params.find { it.key == "amount2" }?.value?.toFloat()
        val amountValue = StringUtils2.orZero(orderParam)
        val productId = order.productId
        val orderRef = order.orderRef
        val tokenData = order.tokenData ?: ""
        // getOrThrow rethrows a failed result, so the account is saved and attribution notified
        // only after success.
        val response = RxAwait.awaitResult(
            accountRepository.registerSubscription(
                amount,
                amountValue,
                productId,
                orderRef,
                tokenData = tokenData
            )
        ).getOrThrow()
        BufferUtils.saveAccount(
            settings, response
        )
        (attributionDataRepository as AttributionDataRepositoryImpl).onAccountResponse(response)
    }
}
