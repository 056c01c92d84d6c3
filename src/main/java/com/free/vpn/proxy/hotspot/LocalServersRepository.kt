package com.free.vpn.proxy.hotspot

/** The local servers store as DependencyFactory #47 builds it. */
typealias LocalServersRepository = SettingsDaoRepository
