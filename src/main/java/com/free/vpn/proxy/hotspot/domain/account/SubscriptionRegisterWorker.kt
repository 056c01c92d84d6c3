package com.free.vpn.proxy.hotspot.domain.account

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import io.reactivex.Single

/**
 * Registers a paid subscription with the account server (AccountRepository.registerSubscription)
 * from the order in its input data; DispatchLambda's last kind maps the server's answer.
 */
class SubscriptionRegisterWorker(
    context: Context,
    params: WorkerParameters,
) : RxWorker(context, params) {

    override fun createWork(): Single<Result> =
        AccountRepository.registerSubscription(
            vendorId = inputData.getInt("vendorId", 0),
            amount = inputData.getFloat("amount", 0f),
            productId = inputData.getString("productId"),
            orderId = inputData.getString("orderId"),
        ).map { handleAccount(this, it) }
            .onErrorReturn { Result.retry() }

    companion object {
        // A refused registration is retried with the request's backoff, as the subscription check is.
        @JvmStatic
        fun handleAccount(worker: SubscriptionRegisterWorker, response: AccountResponse): Result =
            SubscriptionCheckWorker.handleResponse(response)
    }
}
