package com.free.vpn.proxy.hotspot

import androidx.room.Room
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore
import com.free.vpn.proxy.hotspot.domain.storage.database.SettingsDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DebugLogsTest {
    private object PlainText : SecurityProvider {
        override fun encrypt(value: String) = value
        override fun decrypt(value: String) = value
    }

    @Test
    fun theConnectionsLinesAreStoredWhenItEnds() {
        val context = RuntimeEnvironment.getApplication()
        val dao = Room.inMemoryDatabaseBuilder(context, SettingsDatabase::class.java).allowMainThreadQueries().build().keyValuePairDao()
        val store = SettingsStore3(context, RoomPreferenceDataStore(PlainText, dao), MigrationHost(context))
        val logger = AppLogger().apply { settingsStore = store }

        logger.write("connecting")
        logger.write("connected")
        logger.onDisconnect()

        assertEquals("connecting\nconnected", store.logs)
        assertTrue(logger.lines.isEmpty())
    }
}
