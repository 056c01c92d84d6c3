package com.free.vpn.proxy.hotspot

import androidx.room.Room
import androidx.room.util.performBlocking
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import com.free.vpn.proxy.hotspot.data.remote.websites.WebSitesRepository
import com.free.vpn.proxy.hotspot.data.remote.websites.WebsitesApi
import com.free.vpn.proxy.hotspot.data.storage.db.entity.ServerEntity
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDaosTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()

    @Test
    fun websitesAreAddedEditedAndDeletedNewestFirst() = runBlocking {
        val repository = WebSitesRepository(db.getWebSitesDao(), WebsitesApi())
        repository.addNewSite("a.example")
        delay(5)
        repository.addNewSite("b.example")
        repository.editSite("a.example", "c.example")
        assertEquals(listOf("b.example", "c.example"), repository.webSites.first().map { it.url })
        repository.deleteSite("b.example")
        assertEquals(listOf(WebsiteModel("c.example", null, null)), repository.webSites.first())
    }

    @Test
    fun randomServerMatchesVipFlagGroupAndSkipsTheGivenIp() = runBlocking {
        val dao = db.getServersDaoV2() as ServersDaoV2Impl
        val servers = listOf(
            ServerEntity("ip-1", city = "Paris", country = "FR", group = "g", isVip = true),
            ServerEntity("ip-2", city = "Lyon", country = "FR", group = "g", isVip = true),
            ServerEntity("ip-3", city = "Nice", country = "FR", group = "g"),
        )
        performBlocking(db, false, true) { dao.serverAdapter.insert(it, servers) }
        assertEquals("Lyon", (dao.findRandomServer("FR", "ip-1", true, arrayListOf("g")) as ServerEntity).city)
        assertEquals("Nice", (dao.findRandomVipServer(false, arrayListOf("g")) as ServerEntity).city)
        assertEquals(null, dao.findRandomVipServer(true, arrayListOf("other")))
    }

    @Test
    fun attributionKeepsLocalPairsAndTheSignedInAccount() = runBlocking {
        val repository = AttributionDataRepositoryImpl(AssetJsonReader(context.assets), db.getAttributionDataDao())
        repository.attribute("""{"source":"ads","campaign":"spring"}""", AttributionSource.Local)
        repository.onAccountResponse(AccountResponse(Account(success = true, user = Account.User(email = "a@example.org"))))
        repository.save(AccountResponse(Account(success = true, user = Account.User(phone = "1")), isError = true))
        delay(200)
        assertEquals(mapOf("source" to "ads", "campaign" to "spring", "email" to "a@example.org"), repository.getAttributionData())
    }
}
