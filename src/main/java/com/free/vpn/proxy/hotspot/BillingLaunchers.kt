package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.launch

/** Runs the payment library's suspend blocks for callers that take a callback (SettingsHolder.provide). */
object BillingLaunchers {
    /** Runs [block] on the main scope and hands its result to [completion]; the handle cancels the run. */
    fun launchCancellable(completion: (Any?) -> Unit, block: suspend () -> Any?): Cancellable {
        val job = AppScopes.mainScope.launch { completion(block()) }
        return object : Cancellable {
            override fun cancel() {
                job.cancel()
            }

            override fun isCancelled(): Boolean = job.isCancelled
        }
    }
}
