package com.free.vpn.proxy.hotspot

/**
 * Starts a container: the modules it is given go into the container's instance store.
 */
class DiApplication {
    val container = RegistryHolder()

    fun loadModules(modules: List<InstanceRegistry>) {
        container.instanceStore.loadModules(modules)
    }
}
