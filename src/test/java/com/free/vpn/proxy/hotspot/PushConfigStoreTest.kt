package com.free.vpn.proxy.hotspot

import androidx.room.Room
import com.free.vpn.proxy.hotspot.data.model.config.NotificationItem
import com.free.vpn.proxy.hotspot.data.model.config.PushNotificationsConfig
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore
import com.free.vpn.proxy.hotspot.domain.storage.database.SettingsDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PushConfigStoreTest {
    private object PlainText : SecurityProvider {
        override fun encrypt(value: String) = value
        override fun decrypt(value: String) = value
    }

    @Test
    fun aNewPushConfigReplacesTheStoredMessages() {
        val context = RuntimeEnvironment.getApplication()
        val dao = Room.inMemoryDatabaseBuilder(context, SettingsDatabase::class.java).allowMainThreadQueries().build().keyValuePairDao()
        val dataStore = RoomPreferenceDataStore(PlainText, dao)
        val store = NotificationSettingsStore(dataStore)

        store.saveConfig(PushNotificationsConfig(listOf(NotificationItem("a"), NotificationItem("b"))))
        awaitKeys(dataStore, listOf("pm_a", "pm_b"))
        store.saveConfig(PushNotificationsConfig(listOf(NotificationItem("c"))))
        awaitKeys(dataStore, listOf("pm_c"))

        assertEquals(listOf("c"), store.observeConfig().value?.notifications?.map { it.id })
    }

    // saveConfig writes the messages later, on its own IO scope (clearing the old ones first, so each
    // expected set must be one that is reached only at the end).
    private fun awaitKeys(dataStore: RoomPreferenceDataStore, expected: List<String>) {
        val end = System.currentTimeMillis() + 5000
        while (dataStore.findKeysByPrefix("pm_").sorted() != expected && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(expected, dataStore.findKeysByPrefix("pm_").sorted())
    }
}
