/*
 * Builds the settings screen state: it mirrors three stored switches from the settings store into
 * the view state and, separately, loads the installed apps offered for split tunnelling. Each
 * source writes only its own field through updateState with a copy, so the flows and the app load
 * can finish in any order. The VIP status flow is passed through unchanged from the app settings.
 * App loading runs on the IO dispatcher and turns package records into ExcludedApplication items
 * sorted by label.
 */
package com.free.vpn.proxy.hotspot.ui.main.settings

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.lifecycle.viewModelScope
import com.free.vpn.proxy.hotspot.AnalyticsTracker
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.LambdaDispatcher
import com.free.vpn.proxy.hotspot.SettingsInitialState
import com.free.vpn.proxy.hotspot.SettingsStore3
import com.free.vpn.proxy.hotspot.SettingsViewState
import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus
import com.free.vpn.proxy.hotspot.data.model.vpn.ExcludedApplication
import com.free.vpn.proxy.hotspot.launchCatching
import com.free.vpn.proxy.hotspot.ui.base.StateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class SettingsVM(
    context: Context,
    private val settings: AppSettings,
    private val store: SettingsStore3,
    val analytics: AnalyticsTracker
) : StateViewModel<SettingsViewState>(SettingsInitialState.initialState) {

    /**
     * Only the package manager and this app's package name are kept from the context; the context
     * itself is not stored as a field.
     */
    val packageManager: PackageManager = context.packageManager
    val packageName: String = context.packageName

    val vipStatus: StateFlow<VipStatus> = settings.getVipStatusFlow()

    init {
        viewModelScope.launchCatching {
            // launchIn(this) starts each collector as a child of this coroutine, so all three keep
            // running until viewModelScope is cancelled, and none of them waits on the others.
            store.autoConnectOnBootState.onEach { value->
                updateState { it.copy(isAutoConnectOnBoot = value) }
            }.launchIn(this)

            store.leakDns.onEach { value->
                updateState { it.copy(isLeakDns = value) }
            }.launchIn(this)

            store.rememberState.onEach { value->
                updateState { it.copy(isRemember = value) }
            }.launchIn(this)
        }
        // The split-tunnelling list: the installed apps, loaded once per screen.
        viewModelScope.launchCatching {
            val apps = loadApps()
            updateState { it.copy(apps = apps) }
        }
    }

    @SuppressLint("WrongConstant")
    suspend fun loadApps(): List<ExcludedApplication> = withContext(Dispatchers.IO) {
        // GET_PERMISSIONS fills requestedPermissions for the INTERNET filter, which drops an app
        // only when that list exists and lacks INTERNET; an app whose requestedPermissions is null
        // is kept.
        return@withContext packageManager.getInstalledPackages(
            PackageManager.GET_PERMISSIONS
        )
            .asSequence()
            .filterNot { it.packageName == packageName }
            .filterNot { it.packageName == "com.android.vending" }
            .filterNot { it.requestedPermissions?.contains(Manifest.permission.INTERNET) == false }
            .sortedWith { o1, o2 ->
                val isPrimaryApp1 = packageName == o1.packageName
                val isPrimaryApp2 = packageName == o2.packageName
                if (o1 == null || o2 == null) return@sortedWith 0
                if (isPrimaryApp1 && isPrimaryApp2.not())
                    return@sortedWith 1
                else if (isPrimaryApp1.not() && isPrimaryApp2)
                    return@sortedWith -1
                if (isPrimaryApp1 && isPrimaryApp2) return@sortedWith 0
                // Labels compare as plain strings, so case matters: "Zeta" sorts before "alpha"
                // because 'Z' is below 'a'. A missing applicationInfo gives the text "null" for
                // that side.
                return@sortedWith o1.applicationInfo?.loadLabel(
                    packageManager
                ).toString().compareTo(
                    o2.applicationInfo?.loadLabel(packageManager).toString()
                )
            }
            .mapNotNull { mapExcludedApp(it) }
            .toList()
    }

    /**
     * Returns null when the package has no applicationInfo, and mapNotNull in loadApps then drops
     * it; otherwise the label and icon come from the package manager, on the IO dispatcher when
     * called from loadApps.
     */
    fun mapExcludedApp(packageInfo: PackageInfo): ExcludedApplication? {
        return packageInfo.applicationInfo?.let {
            ExcludedApplication(
                packageName = packageInfo.packageName,
                appName = packageManager.getApplicationLabel(it).toString()
            ).apply {
                iconDrawable =
                    packageManager.getApplicationIcon(packageName)
                LambdaDispatcher(15).invoke(this)
            }
        }
    }
}
