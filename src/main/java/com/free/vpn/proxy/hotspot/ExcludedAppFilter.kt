/*
 * Function object that filters installed packages in one of two ways. Mode 0 returns true for any
 * package other than the view model's own package. Any other mode returns whatever mapExcludedApp
 * gives for the package.
 */
package com.free.vpn.proxy.hotspot

import android.content.pm.PackageInfo

import com.free.vpn.proxy.hotspot.ui.main.settings.SettingsVM

import kotlin.jvm.functions.Function1

class ExcludedAppFilter(val settingsVm: SettingsVM, val mode: Int) : Function1<PackageInfo, Any?> {
    override fun invoke(info: PackageInfo): Any? = when (mode) {
        0 -> info.packageName != settingsVm.packageName
        else -> settingsVm.mapExcludedApp(info)
    }
}
