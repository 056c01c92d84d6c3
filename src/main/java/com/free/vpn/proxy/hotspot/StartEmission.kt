package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.Account
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The first emission of the account observation in AppStartupTask: no account, so the stored
 * account that follows counts as a change of login when it has one.
 */
class StartEmission(
    val kind: Int,
    continuation: Continuation<Unit>?,
) : suspend (FlowCollector<Account?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Account?>) = collector.emit(null)
}
