package com.free.vpn.proxy.hotspot

/** One configuration handed to a support screen with its own configuration. */
interface ConfigurationItem
