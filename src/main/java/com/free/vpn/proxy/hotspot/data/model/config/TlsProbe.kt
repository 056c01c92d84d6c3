package com.free.vpn.proxy.hotspot.data.model.config

/**
 * A TLS check through the tunnel (HttpClientHolder): up to probeFailAttempts tries, each with the
 * timeout, against probeUrls.
 */
data class TlsProbe(
    val enabled: Boolean = true,
    val probeTimeout: Long = 3000L,
    val probeFailAttempts: Int = 3,
    val probeUrls: List<String> = emptyList(),
)
