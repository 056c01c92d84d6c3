package com.free.vpn.proxy.hotspot

import androidx.room.Room
import com.free.vpn.proxy.hotspot.data.model.config.TrialConfig
import com.free.vpn.proxy.hotspot.data.model.config.TrialVariant
import com.free.vpn.proxy.hotspot.data.storage.RoomPreferenceDataStore
import com.free.vpn.proxy.hotspot.domain.storage.database.SettingsDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {
    private object PlainText : SecurityProvider {
        override fun encrypt(value: String) = value
        override fun decrypt(value: String) = value
    }

    @Test
    fun aStoredConfigPicksItsVariantAndKeepsItWhileOffered() {
        val context = RuntimeEnvironment.getApplication()
        val dao = Room.inMemoryDatabaseBuilder(context, SettingsDatabase::class.java).allowMainThreadQueries().build().keyValuePairDao()
        val store = SettingsStore3(context, RoomPreferenceDataStore(PlainText, dao), MigrationHost(context))

        store.remoteTrialConfig = TrialConfig(listOf(TrialVariant("a", 1, null)))
        assertEquals(TrialVariant("a", 1, null), store.trialVariantState.value)

        // "a" is still offered: its new copy is kept, though a weighted pick would give "b".
        store.remoteTrialConfig = TrialConfig(listOf(TrialVariant("b", 1000, null), TrialVariant("a", 0, null, "m")))
        assertEquals(TrialVariant("a", 0, null, "m"), store.trialVariant)
    }
}
