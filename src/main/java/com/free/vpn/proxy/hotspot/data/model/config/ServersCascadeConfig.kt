package com.free.vpn.proxy.hotspot.data.model.config

/**
 * How the app walks through servers while connecting (remote config "servers_cascade_config";
 * CascadeDefaults holds the defaults). Durations are in milliseconds.
 */
data class ServersCascadeConfig(
    val enabled: Boolean = false,
    val serverConnectTimeout: Long,
    val serverReconnectTimeout: Long,
    val cascadeOneCountryTryLimit: Int,
    val ipWaitMaxTimeout: Long,
    val ipCheckTimeout: Long,
    val cascadeTimeout: Long,
    val cascadeServersLimit: Int,
    val connectAttempts: Int,
    val retryDelay: Long,
    val startDelay: Long,
    val tlsProbe: TlsProbe,
)
