package com.free.vpn.proxy.hotspot

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.free.vpn.proxy.hotspot.domain.storage.database.dao.`WebSitesDao_Impl$1`
import com.free.vpn.proxy.hotspot.domain.storage.database.dao.`WebSitesDao_Impl$2`
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabase_Impl
import kotlinx.coroutines.flow.Flow

/** A dao whose queries run on [db] through Room's connection helpers. */
interface RoomHolder {
    val db: RoomDatabase
}

/** The SupportMessages dao: SupportHelper counts the unread messages and marks them read on [db]. */
class SupportDaoImpl(__db: AppDatabase_Impl) : DbSource, RoomHolder {
    override val db: RoomDatabase = __db
}

/** The orders table of the app database (the payment library keeps its orders in OrdersDB). */
class AppDatabaseOrderDao(__db: AppDatabase_Impl) : OrderDao, RoomHolder {
    override val db: RoomDatabase = __db
}

/** Room DAO of the attribution_data table. */
interface AttributionDataDao {
    suspend fun getAll(): List<AttributionDataEntity>

    /** A key that is stored already takes the new value and source. */
    suspend fun insertAll(entities: List<AttributionDataEntity>)
}

class AttributionDataDaoImpl(__db: AppDatabase_Impl) : AttributionDataDao, RoomHolder {
    override val db: RoomDatabase = __db

    override suspend fun getAll(): List<AttributionDataEntity> = performSuspending(db, true, false) { connection ->
        connection.prepare("SELECT * FROM attribution_data").use { statement ->
            val keyIndex = getColumnIndexOrThrow(statement, "key")
            val valueIndex = getColumnIndexOrThrow(statement, "value")
            val sourceIndex = getColumnIndexOrThrow(statement, "source")
            val list = ArrayList<AttributionDataEntity>()
            while (statement.step()) {
                val source = if (statement.isNull(sourceIndex)) null else statement.getText(sourceIndex)
                list.add(AttributionDataEntity(statement.getText(keyIndex), statement.getText(valueIndex), source))
            }
            list
        }
    }

    override suspend fun insertAll(entities: List<AttributionDataEntity>) {
        performSuspending(db, false, true) { connection ->
            connection.prepare("INSERT OR REPLACE INTO `attribution_data` (`key`,`value`,`source`) VALUES (?,?,?)").use { statement ->
                for (entity in entities) {
                    statement.bindText(1, entity.key)
                    statement.bindText(2, entity.value)
                    if (entity.source == null) statement.bindNull(3) else statement.bindText(3, entity.source)
                    statement.step()
                    statement.reset()
                }
            }
        }
    }
}

/** Room DAO of the websites table; the list comes newest first. */
interface WebSitesDao {
    fun getWebSites(): Flow<List<WebsiteEntity>>

    suspend fun getWebSite(url: String): WebsiteEntity?

    /** A url that is listed already takes the new values. */
    suspend fun upsert(website: WebsiteEntity)

    suspend fun delete(url: String)
}

class WebSitesDaoImpl(__db: AppDatabase_Impl) : WebSitesDao, RoomHolder {
    override val db: RoomDatabase = __db

    /** Room's upsert adapter: the insert, else the update of the row with that url (MultiActionFunction kind 3 runs it). */
    val upsertAdapter: EntityUpsertAdapter<WebsiteEntity> = EntityUpsertAdapter(`WebSitesDao_Impl$1`(), `WebSitesDao_Impl$2`())

    override fun getWebSites(): Flow<List<WebsiteEntity>> = createFlow(db, false, arrayOf("websites")) { connection ->
        connection.prepare("SELECT * FROM websites ORDER BY added_at DESC").use { readWebsites(it) }
    }

    override suspend fun getWebSite(url: String): WebsiteEntity? = performSuspending(db, true, false) { connection ->
        connection.prepare("SELECT * FROM websites WHERE url = ?").use {
            it.bindText(1, url)
            readWebsites(it).firstOrNull()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun upsert(website: WebsiteEntity) {
        performSuspending(db, false, true, MultiActionFunction(3, this, website) as (SQLiteConnection) -> Unit)
    }

    override suspend fun delete(url: String) {
        performSuspending(db, false, true) { connection ->
            connection.prepare("DELETE FROM websites WHERE url = ?").use {
                it.bindText(1, url)
                it.step()
            }
        }
    }

    private fun readWebsites(statement: SQLiteStatement): List<WebsiteEntity> {
        val urlIndex = getColumnIndexOrThrow(statement, "url")
        val iconUrlIndex = getColumnIndexOrThrow(statement, "icon_url")
        val titleIndex = getColumnIndexOrThrow(statement, "title")
        val addedAtIndex = getColumnIndexOrThrow(statement, "added_at")
        val list = ArrayList<WebsiteEntity>()
        while (statement.step()) {
            list.add(
                WebsiteEntity(
                    url = statement.getText(urlIndex),
                    iconUrl = if (statement.isNull(iconUrlIndex)) null else statement.getText(iconUrlIndex),
                    title = if (statement.isNull(titleIndex)) null else statement.getText(titleIndex),
                    addedAt = statement.getLong(addedAtIndex),
                )
            )
        }
        return list
    }
}
