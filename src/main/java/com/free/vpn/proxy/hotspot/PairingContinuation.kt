package com.free.vpn.proxy.hotspot

import kotlin.coroutines.Continuation

/**
 * The transform of a two-flow combine that pairs the latest values: (first, second) -> first to
 * second. Kind 0 pairs the selected subscription item with the account balance
 * (PayMethodsBottomSheetFragment), kind 1 the trial session with the discount state
 * (VpnFragmentObserver); both pair the same way.
 */
@Suppress("UNUSED_PARAMETER")
class PairingContinuation(arity: Int, private val kind: Int, completion: Continuation<*>?) :
    suspend (Any?, Any?) -> Pair<Any?, Any?> {

    override suspend fun invoke(first: Any?, second: Any?): Pair<Any?, Any?> = first to second
}
