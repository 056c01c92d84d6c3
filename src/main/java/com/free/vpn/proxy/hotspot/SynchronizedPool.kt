/*
 * Reuses instances: acquire takes the oldest pooled one or creates a new one, and release keeps at
 * most PoolSettings.maxSize of them. Only the deque access is locked, so instantiate runs outside
 * the lock.
 */
package com.free.vpn.proxy.hotspot

class SynchronizedPool(instantiate: () -> Any) : EcKeyFactory(instantiate) {
    val pool = ArrayDeque<Any>()

    override fun acquire(): Any {
        val instance = synchronized(this) {
            pool.removeFirstOrNull()
        }
        if (instance != null) {
            return instance
        }
        return instantiate()
    }

    override fun release(instance: Any) {
        synchronized(this) {
            if (pool.size < PoolSettings.maxSize) {
                pool.addLast(instance)
            }
        }
    }
}
