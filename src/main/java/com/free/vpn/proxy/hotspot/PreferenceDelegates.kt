package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore
import java.lang.reflect.Type

/** Makes the preferences SettingsStore3 keeps in the Room-backed store, each under its key. */
object PreferenceDelegates {
    fun <T> nullableObject(dataStore: RoomPreferenceDataStore, key: String, classOfT: Class<T>): DataRequest<T> =
        objectWithDefault(dataStore, key, classOfT, StoreDefaults.objectDefault)

    @Suppress("UNCHECKED_CAST")
    fun <T> objectWithDefault(
        dataStore: RoomPreferenceDataStore,
        key: String,
        classOfT: Class<T>,
        defaultValue: () -> Any?,
    ): DataRequest<T> = DataRequest(
        key,
        { dataStore.getObject(it, classOfT) },
        { k, value -> dataStore.putObject(k, classOfT as Class<T?>, value) },
        { defaultValue() as T? },
    )

    @Suppress("UNCHECKED_CAST")
    fun <T> typedWithDefault(
        dataStore: RoomPreferenceDataStore,
        key: String,
        type: Type,
        defaultValue: () -> Any?,
    ): DataRequest<T> = DataRequest(
        key,
        { dataStore.getObjectList(it, Any::class.java, type) as T? },
        { k, value -> dataStore.putObjectList(k, Any::class.java, type, value as List<Any>?) },
        { defaultValue() as T? },
    )

    fun booleanPref(dataStore: RoomPreferenceDataStore, key: String, defaultValue: () -> Any?): PreferenceProperty<Boolean> =
        PreferenceProperty(
            key,
            { dataStore.getBoolean(it, defaultValue() as Boolean) },
            { k, value -> dataStore.putBoolean(k, value) },
        )

    fun longPref(dataStore: RoomPreferenceDataStore, key: String, defaultValue: () -> Any?): PreferenceProperty<Long> =
        PreferenceProperty(
            key,
            { dataStore.getLong(it, defaultValue() as Long) },
            { k, value -> dataStore.putLong(k, value) },
        )

    /** An absent string reads as "". */
    fun stringPref(dataStore: RoomPreferenceDataStore, key: String): PreferenceProperty<String> =
        PreferenceProperty(
            key,
            { dataStore.getString(it, "").orEmpty() },
            { k, value -> dataStore.putString(k, value) },
        )
}
