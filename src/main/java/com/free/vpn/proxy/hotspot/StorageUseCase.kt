package com.free.vpn.proxy.hotspot

import android.content.Context
import com.free.vpn.proxy.hotspot.domain.storage.database.AnalyticsDatabase
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabase
import com.free.vpn.proxy.hotspot.domain.storage.database.SettingsDatabase

/** The app's storage for the sandbox screen; DependencyFactory fills each field before use. */
class StorageUseCase {
    lateinit var context: Context
    lateinit var settingsRepository: AppSettings
    lateinit var appDb: AppDatabase
    lateinit var settingsDatabase: SettingsDatabase
    lateinit var analyticsDatabase: AnalyticsDatabase
}
