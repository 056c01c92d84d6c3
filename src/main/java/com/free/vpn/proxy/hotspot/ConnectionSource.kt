package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.flow.Flow

/** The payment library's processing side as its pay-channel choice reads it; ProcessingManager implements it. */
interface ConnectionSource {
    /** The order states the processing reports. */
    val scope: Flow<*>

    /** The pay channels that the loaded processings offer. */
    val configFlow: Flow<List<PayMethod2>>

    /** Whether the library runs in debug mode, which offers a fixed channel list. */
    val debugMode: Boolean
}
