/*
 * A flow-collector block that suspends its caller for 200 milliseconds.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

val delayLambda: suspend FlowCollector<*>.() -> Unit = {
    delay(200)
}
