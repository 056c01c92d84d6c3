package com.free.vpn.proxy.hotspot

/**
 * This class only holds settings and settingsStore. It declares no members of its own.
 */
class SettingsStoreImpl(
   val settings: AppSettings,
   val settingsStore: SettingsStore3
) : SettingsStore2

val SettingsStoreImpl.logoutAndResetSetting: Unit
   get() {
      val prefs = settings as PreferencesStorage
      prefs.clearAccount()
      prefs.saveBoolean("logout", true)

      val keepDialogProp = settingsStore::gptTutorialDialogShown
      // Resets the flag so the tutorial dialog can appear again after logout.
      keepDialogProp.set(false)
   }

/** Stores a switch's value under its key in the app settings (FragmentSwapCoroutine's toggleHandler). */
fun SettingsStoreImpl.putBoolean(key: String, value: Boolean) = settings.putBoolean(key, value)
