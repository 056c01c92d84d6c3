package com.free.vpn.proxy.hotspot

import androidx.room.Room
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.data.remote.exceptions.CreateSubscriptionFailedException
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.account.AccountServer

@RunWith(RobolectricTestRunner::class)
class DispatcherTest {
    @Test
    fun anOrderTheServerDoesNotConfirmRegistersNoSubscription() {
        val context = RuntimeEnvironment.getApplication()
        AppPrefs.init(context)
        val settings = AccountRepository2(context)
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val subscription = ShareDialogSubscription(settings, AttributionDataRepositoryImpl(AssetJsonReader(context.assets), db.getAttributionDataDao()))
        AccountRepository.init(context, null, null, null)
        val server = AccountServer.start()
        try {
            AccountRepository.setApiUrls(listOf(server.url))
            settings.saveLoginResponse(AccountRepository.signUpEmail("buyer@mail.example", "secret1", null).blockingGet(), AttributionSource.UNDEFINED)
            val order = ActionRequest(
                "ssid", "week", "Week", "ref-1", "trade-1", "processing-1",
                3f, null, null, null, emptyList(), "alipay", "SUCCESS"
            )
            val error = assertThrows(CreateSubscriptionFailedException::class.java) { runBlocking { subscription.registerSubscription(order) } }
            assertEquals(402, error.code)
            assertTrue(AppPrefs.prefs.getBoolean("share_dialog_show", false))
            assertNull(settings.getAccount()!!.generalSubscription)
        } finally {
            server.stop()
        }
    }
}
