package com.free.vpn.proxy.hotspot

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.EntityUpsertAdapter
import androidx.room.Room
import androidx.room.util.performBlocking
import com.free.vpn.proxy.hotspot.data.model.country.CountryEntity
import com.free.vpn.proxy.hotspot.di.MainDatabaseCallback
import com.free.vpn.proxy.hotspot.domain.storage.database.AnalyticsDatabase
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabase
import com.superior.billing.impl.data.action.order.OrdersDB
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabasesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun rows(db: androidx.room.RoomDatabase, sql: String): List<String> =
        db.openHelper.readableDatabase.query(sql).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun appDatabaseMigratesFrom21AndUpsertsCountries() {
        // A version-21 file: Servers with fewer columns, no other table yet (beside the start's own
        // "adnap_bd", which the start's background work may still open).
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("adnap_bd_21").apply { parentFile!!.mkdirs() }, null).use {
            it.execSQL("CREATE TABLE Servers (ip TEXT NOT NULL, city TEXT NOT NULL PRIMARY KEY)")
            it.execSQL("INSERT INTO Servers VALUES ('198.51.100.1', 'Paris')")
            it.version = 21
        }
        // The builder of DependencyFactory (index 27).
        val db = Room.databaseBuilder(context, AppDatabase::class.java, "adnap_bd_21").allowMainThreadQueries()
            .fallbackToDestructiveMigrationFrom(false, *(1..20).toList().toIntArray())
            .addMigrations(
                Migrations.MIGRATION_4, Migrations.MIGRATION_3, Migrations.MIGRATION_2,
                Migrations.MIGRATION_1, Migrations.MIGRATION_5, Migrations.MIGRATION_6,
                Migrations.MIGRATION_7, Migrations.MIGRATION_8, Migrations.MIGRATION_9,
                Migrations.MIGRATION_10, Migrations.MIGRATION_11, Migrations.MIGRATION_12,
                Migrations.MIGRATION_13, Migrations.MIGRATION_14, Migrations.MIGRATION_15,
                Migrations.MIGRATION_16, Migrations.MIGRATION_17
            ).addCallback(MainDatabaseCallback()).build()
        val dao = db.getCountryDao() as CountryDaoImpl
        val upsert = dao.upsertAdapter as EntityUpsertAdapter<CountryEntity>
        performBlocking(db, false, true) { upsert.upsert(it, CountryEntity("France", "FR", "fr.png")) }
        performBlocking(db, false, true) { upsert.upsert(it, CountryEntity("République française", "FR", "fr.png")) }

        assertEquals(38, db.openHelper.readableDatabase.version)
        assertEquals(listOf("République française"), rows(db, "SELECT name FROM countries"))
        assertEquals(emptyList<String>(), rows(db, "SELECT city FROM Servers"))
        assertEquals(
            listOf("Servers", "SupportMessages", "attribution_data", "countries", "orders", "websites"),
            rows(db, "SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite%' " +
                "AND name NOT LIKE 'room%' AND name != 'android_metadata' ORDER BY name")
        )
        db.close()
    }

    @Test
    fun analyticsDatabaseOpensWithItsDao() {
        // The builder of DependencyFactory (index 19).
        val db = Room.databaseBuilder(context, AnalyticsDatabase::class.java, ".analytics_db")
            .allowMainThreadQueries().fallbackToDestructiveMigration(true).build()
        assertNotNull(db.dao())
        assertEquals(1, db.openHelper.readableDatabase.version)
        db.close()
    }
}
