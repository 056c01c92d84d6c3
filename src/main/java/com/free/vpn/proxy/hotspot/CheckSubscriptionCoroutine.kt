package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.main.MainVM
import java.util.concurrent.CancellationException
import kotlinx.coroutines.rx2.await

class CheckSubscriptionCoroutine(private val vm: MainVM) {

    suspend fun invokeSuspend() {
        val sandboxSubscriptionStillActive = (vm.settings as SettingsStore).hasSandboxSubscription()
        // Read before the check, so SubscriptionCheckFinished fires only when no sandbox
        // subscription existed at the start.
        val isBecomeActiveSandboxSubscription = !sandboxSubscriptionStillActive
        if (!sandboxSubscriptionStillActive) {
            vm.emitEvent(DefaultSingleton)
        }
        try {
            val checker = vm.subscriptionChecker
            val subscription = checker.requestSubscription()
            val function = FunctionAdapter(CheckerFunction(checker, 2), 28)
            val scheduled = ChainedSingle(subscription, function, 0).runOn(RxSchedulers.worker)
            val observed = ScheduledSingle(scheduled, UiScheduler.get(), 0)
            // Ignore the element and retry twice before giving up
            val completable = CompletableWrapper(observed, 4)
            // At most three subscriptions in total.
            val retried = CompletableFlowable(completable, 0).retryCount(2L)
            CompletableWrapper(retried, 3).await()
        } catch (e: Exception) {
            e.printStackTrace()
            // On the JVM kotlinx cancellation uses this class, so cancellation propagates; other
            // failures are swallowed and the events below still run.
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
