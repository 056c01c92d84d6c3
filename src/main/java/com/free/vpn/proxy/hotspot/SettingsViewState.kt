package com.free.vpn.proxy.hotspot

/**
 * Settings state holding a read-only list of the excluded app entries.
 */
data class SettingsViewState(val excludedApps: List<String>) : ValueHolder
