package com.free.vpn.proxy.hotspot

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey

/** The sessions settings kept in [dataStore], as last read ([sessionConfigs]). */
class StringPref(val dataStore: DataStore<Preferences>) {
    @Volatile var sessionConfigs: SessionConfigs? = null

    /** Stores [value] under [key] (null removes it) and takes the new settings (state machine: SuspendContinuation). */
    suspend fun <T> process(key: Preferences.Key<T>, value: T?) {
        @Suppress("UNCHECKED_CAST")
        dataStore.edit { preferences -> PipeWriteJob().updatePreference(key as Preferences.Key<Any>, value, preferences, this) }
    }

    companion object {
        val SESSIONS_ENABLED = booleanPreferencesKey("firebase_sessions_enabled")
        val SAMPLING_RATE = doublePreferencesKey("firebase_sessions_sampling_rate")
        val RESTART_TIMEOUT_SECONDS = intPreferencesKey("firebase_sessions_restart_timeout")
        val CACHE_DURATION_SECONDS = intPreferencesKey("firebase_sessions_cache_duration")
        val CACHE_UPDATED_TIME = longPreferencesKey("firebase_sessions_cache_updated_time")

        /** Takes the settings of one snapshot of the store. */
        @JvmStatic
        fun applyPreferences(pref: StringPref, preferences: Preferences) {
            pref.sessionConfigs = SessionConfigs(
                preferences[SESSIONS_ENABLED],
                preferences[SAMPLING_RATE],
                preferences[RESTART_TIMEOUT_SECONDS],
                preferences[CACHE_DURATION_SECONDS],
                preferences[CACHE_UPDATED_TIME],
            )
        }
    }
}
