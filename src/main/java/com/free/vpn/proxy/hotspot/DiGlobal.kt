package com.free.vpn.proxy.hotspot

/**
 * The started container of the processing library, for code that is not handed it.
 */
object DiGlobal {
    var application: DiApplication? = null

    fun container(): RegistryHolder =
        application?.container ?: throw IllegalStateException("The processing container has not been started")
}
