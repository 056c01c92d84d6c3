package com.free.vpn.proxy.hotspot

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

private val Context.paymentLibDataStore: DataStore<Preferences> by preferencesDataStore(name = "payment_lib")

/**
 * The payment library's string store (config, base URL, active order), kept in a DataStore; as its
 * settings store (Marker2) it gives each setting decoded from its stored JSON text, null when absent.
 */
class PreferencesImpl(context: Context) : Preferences2, Marker2 {

    private val store = context.applicationContext.paymentLibDataStore

    override suspend fun write(key: String, value: String) {
        store.edit { it[stringPreferencesKey(key)] = value }
    }

    override suspend fun read(key: String): String? = store.data.first()[stringPreferencesKey(key)]

    @Suppress("UNCHECKED_CAST")
    override fun get(entry: ConfigEntry): Flow<Any> =
        TypedFlow(store.data.map { it[stringPreferencesKey(entry.key)] }, entry, 0) as Flow<Any>

    /** The stored value under [key] as a flow of its writes, with its getter and setter. */
    fun observe(key: String): FlowAction {
        val setter: suspend (Any?) -> Unit = { value ->
            store.edit { prefs ->
                if (value == null) prefs.remove(stringPreferencesKey(key)) else prefs[stringPreferencesKey(key)] = value.toString()
            }
        }
        val flow: Flow<Any> = store.data.mapNotNull { it[stringPreferencesKey(key)] }
        return FlowAction({ flow }, { read(key) }, setter, setter, 0)
    }
}
