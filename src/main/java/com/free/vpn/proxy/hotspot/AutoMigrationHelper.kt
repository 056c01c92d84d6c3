/*
 * Lets an auto-migration spec run its post-migrate step on a connection that wraps a
 * SupportSQLiteDatabase, while validateDatabase does nothing.
 */
package com.free.vpn.proxy.hotspot

import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.driver.SupportSQLiteConnection

/**
 * Default post-migration callbacks for an [AutoMigrationSpec].
 */
object AutoMigrationHelper {
    @JvmStatic
    fun runPostMigrate(spec: AutoMigrationSpec, connection: SQLiteConnection) {
        // Other connection types have no db to pass, so the callback is skipped for them.
        if (connection !is SupportSQLiteConnection) return
        spec.onPostMigrate(connection.db)
    }

    @JvmStatic
    fun validateDatabase(spec: AutoMigrationSpec, db: SupportSQLiteDatabase) {
        // Intentionally empty.
    }
}
