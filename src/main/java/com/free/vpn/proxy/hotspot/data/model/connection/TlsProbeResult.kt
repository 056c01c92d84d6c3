package com.free.vpn.proxy.hotspot.data.model.connection

/** The outcome of the TLS check through the tunnel (HttpClientHolder.probe). */
enum class TlsProbeResult {
    Success,
    Failed,
}
