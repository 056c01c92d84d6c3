package com.free.vpn.proxy.hotspot

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job

/** A running job with the flag that tells whether its work is active (cleared when it ends). */
class AtomicFlagHolder {
    val active = AtomicBoolean(false)
    var job: Job? = null
}
