package com.free.vpn.proxy.hotspot

/**
 * The start block of a container (kind 9 of the merged lambdas): installs the given modules into
 * the application it is run on.
 */
class ModuleInstaller(
    private val modules: Array<out InstanceRegistry?>,
    private val kind: Int,
) : (DiApplication) -> Unit {
    override fun invoke(application: DiApplication) {
        application.loadModules(modules.filterNotNull())
    }
}
