/*
 * Exposes a single coroutine Mutex, shared through a companion object, for code that must not run
 * at the same time.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.sync.Mutex

abstract class SharedMutexHolder {
    companion object {
        @JvmField
        val mutex = Mutex()
    }
}
