package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.ExcludedApplication

/**
 * Settings state holding a read-only list of the excluded app entries, the installed apps the
 * split-tunnelling list shows, and the stored switches.
 */
data class SettingsViewState(
    val excludedApps: List<String>,
    val apps: List<ExcludedApplication> = emptyList(),
    val isAutoConnectOnBoot: Boolean = false,
    val isLeakDns: Boolean = false,
    val isRemember: Boolean = false,
) : ValueHolder {
    /** The apps list as the settings screen reads it. */
    val allApps: List<ExcludedApplication>
        get() = apps
}
