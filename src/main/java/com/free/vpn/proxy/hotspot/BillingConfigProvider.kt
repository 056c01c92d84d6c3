package com.free.vpn.proxy.hotspot

/** DependencyFactory's name for the processing manager (#65): ActivityHost. */
typealias BillingConfigProvider = ActivityHost
