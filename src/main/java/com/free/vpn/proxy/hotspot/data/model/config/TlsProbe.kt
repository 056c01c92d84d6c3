package com.free.vpn.proxy.hotspot.data.model.config

/** A TLS check through the tunnel: up to failAttempts tries, each with the timeout, against urls. */
data class TlsProbe(
    val enabled: Boolean = true,
    val timeout: Long = 3000L,
    val failAttempts: Int = 3,
    val urls: List<String> = emptyList(),
)
