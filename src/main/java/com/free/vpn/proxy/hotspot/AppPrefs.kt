package com.free.vpn.proxy.hotspot

import android.content.Context
import android.content.SharedPreferences
import com.free.vpn.proxy.hotspot.data.model.config.MainAppConfig
import com.free.vpn.proxy.hotspot.data.model.config.UiError
import com.free.vpn.proxy.hotspot.data.storage.config.DefaultExcludedAppsType1
import com.google.gson.Gson
import java.util.Locale

/**
 * App-wide preferences: the settings screen's switches, test mode, and the update bookkeeping
 * (updateInfoPrefs, shared with UpdateInfoStore). init must run before any other member is read.
 */
object AppPrefs {
    lateinit var prefs: SharedPreferences
        private set

    /** One boolean per package name: whether split tunnelling leaves that app out of the VPN. */
    lateinit var excludedAppsPrefs: SharedPreferences
        private set

    val updateInfoPrefs: SharedPreferences
        get() = UpdateInfoStore.updateInfoPrefs

    fun init(context: Context) {
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
        excludedAppsPrefs = context.getSharedPreferences("excluded_apps", Context.MODE_PRIVATE)
        UpdateInfoStore.init(context)
    }

    fun isTestMode(): Boolean = prefs.getBoolean("test_mode", false)

    fun isDebugMode(): Boolean = prefs.getBoolean("debug_mode", false)

    /**
     * Keeps the main app config that the config server sent (ConfigSyncer.loadConfig): each part under
     * its config name (account_web_link, uiError, ...): switches as booleans, texts as they are,
     * other parts as JSON.
     */
    fun saveConfig(config: MainAppConfig) {
        val editor = prefs.edit()
        Gson().toJsonTree(config).asJsonObject.entrySet().forEach { (key, value) ->
            when {
                value.isJsonPrimitive && value.asJsonPrimitive.isBoolean -> editor.putBoolean(key, value.asBoolean)
                value.isJsonPrimitive -> editor.putString(key, value.asString)
                else -> editor.putString(key, value.toString())
            }
        }
        editor.apply()
    }

    /** The apps the config leaves out of the VPN by default (vpn_exclude_apps); null while none is stored. */
    val excludedApps: List<String>?
        get() = prefs.getString("vpn_exclude_apps", null)?.let { Gson().fromJson(it, DefaultExcludedAppsType1().type) }

    val isSplitTunnelingEnabled: Boolean
        get() = prefs.getBoolean("split_tunelling_enabled", false)

    @get:JvmName("chineseLocale")
    val isChineseLocale: Boolean
        get() = isChineseLocale()

    fun isChineseLocale(): Boolean = Locale.getDefault().language == Locale.CHINESE.language

    /** The language the app shows its texts in: the device's. */
    fun getLocale(): Locale = Locale.getDefault()

    /** The account web site the app config names (account_web_link); "" until a config stored it. */
    fun getAccountWebUrl(): String = prefs.getString("account_web_link", "").orEmpty()

    /** The error the app config names (uiError), as saveConfig stored it; null while none is stored. */
    fun getUiError(): UiError? = prefs.getString("uiError", null)?.let { Gson().fromJson(it, UiError::class.java) }
}
