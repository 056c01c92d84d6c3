package com.free.vpn.proxy.hotspot.domain.account

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.free.vpn.proxy.hotspot.AuthSessionResolver
import com.free.vpn.proxy.hotspot.SubscriptionResult2
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.Single

/**
 * The hourly subscription check that AppStartupTask schedules: refreshes the session, which
 * stores the account and its subscription state.
 */
@HiltWorker
class SubscriptionCheckWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val authSessionResolver: AuthSessionResolver,
) : RxWorker(context, params) {

    override fun createWork(): Single<Result> = authSessionResolver.loadAuthState().map { state ->
        when (state) {
            is SubscriptionResult2.Success -> handleResponse(state.response)
            is SubscriptionResult2.Error -> Result.retry()
        }
    }.onErrorReturn { Result.retry() }

    companion object {
        // A refused check is retried with the request's backoff.
        fun handleResponse(response: AccountResponse): Result =
            if (response.isError || response.account?.success != true) Result.retry() else Result.success()
    }
}
