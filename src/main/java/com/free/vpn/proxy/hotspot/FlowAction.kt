/*
 * Bundles a flow source with suspending getter and setter functions; setValue only forwards the
 * value to setter.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.flow.Flow

class FlowAction(val flowGetter: () -> Flow<Any>, val getter: suspend () -> Any?, val setter: suspend (Any?) -> Unit, atomicAction: suspend (Any?) -> Unit, variant: Int) {
    suspend fun setValue(value: Any?) {
        setter(value)
    }
}
