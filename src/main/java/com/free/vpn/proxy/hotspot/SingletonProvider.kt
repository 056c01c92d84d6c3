/*
 * Caches one instance from the wrapped factory. getForContext returns the cached value when set,
 * and otherwise builds a fresh one without storing it. The synchronized initiator stores the first
 * result it gets.
 */
package com.free.vpn.proxy.hotspot

class SingletonProvider(definition: InstanceDefinition) : InstanceFactoryWrapper(definition) {
    var instance: Any? = null
    override fun getForContext(context: InstanceContext): Any {
        val value = instance ?: return super.getForContext(context)
        return value
    }

    override fun getFerInitiatorSynchronized(context: InstanceContext): Any {
        // Create the single instance once, under the lock.
        synchronized(this) {
            // Checking inside the lock means concurrent initiator calls create and store at most
            // one instance.
            if (instance == null) {
                instance = getForContext(context)
            }
        }
        return instance
            ?: error("Single instance created couldn't return value")
    }
}
