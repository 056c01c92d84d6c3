package com.free.vpn.proxy.hotspot


/** A value read from the settings holder; kind 0 is the external app data. */
class ProviderSource(private val provider: SettingsHolder, private val kind: Int) {
    fun read(): ExternalAppData = when (kind) {
        0 -> provider.buildExternalAppData()
        else -> throw IllegalArgumentException("kind $kind")
    }
}

object SuspendHelpers {
    /** Reads the source's value off the main thread. */
    suspend fun awaitValue(source: ProviderSource): ExternalAppData =
        source.runOnIo() as ExternalAppData
}
