/*
 * Runs one subscription check for the main view model and emits events around it. When no sandbox
 * subscription is present it first emits DefaultSingleton.INSTANCE. It then awaits the auth-state
 * load on the IO scheduler, delivered on the main executor, with up to two retries. Afterwards it
 * emits SubscriptionCheckFinished and, if required, ShowWelcomeScreen.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.main.MainVM
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CancellationException
import kotlinx.coroutines.rx2.await

class CheckSubscriptionCoroutine(private val vm: MainVM) {

    suspend fun invokeSuspend() {
        val sandboxSubscriptionStillActive = vm.settings.hasSandboxSubscription()
        val isBecomeActiveSandboxSubscription = !sandboxSubscriptionStillActive
        if (!sandboxSubscriptionStillActive) {
            vm.emitEvent(DefaultSingleton.INSTANCE)
        }
        try {
            val checker = vm.subscriptionChecker
            // The session check with its result mapped (AuthResultFunction stores the account).
            val subscription = checker.loadAuthState()
            val scheduled = subscription.subscribeOn(Schedulers.io())
            val observed = scheduled.observeOn(MainThread2.mainExecutor)
            // Ignore the element and retry twice before giving up
            val completable = observed.ignoreElement()
            val retried = completable.retry(2L)
            retried.await()
        } catch (e: Exception) {
            e.printStackTrace()
            // Non-cancellation errors are only logged, so the events below still fire;
            // cancellation is rethrown to stop the coroutine.
            if (e is CancellationException) throw e
        }
        if (isBecomeActiveSandboxSubscription) {
            vm.emitEvent(SubscriptionCheckFinished)
        }
        if (vm.shouldShowWelcomeScreen) {
            vm.emitEvent(ShowWelcomeScreen)
        }
    }
}
