package com.free.vpn.proxy.hotspot.data.model.config

/** A domain list the config server sends: the app config, account or metric domains. */
data class DomainsConfig(
    val domains: List<String>?,
)
