package com.free.vpn.proxy.hotspot.domain.storage.database

import androidx.room.RoomMasterTable
import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.execSQL

/**
 * The tables of one Room database, as the generated `_Impl` classes hold them: each table name
 * with its column definitions and primary key. The open delegates create, drop and check the
 * schema through it.
 */
class RoomSchema(val version: Int, vararg tables: Table) {
    class Table(val name: String, val primaryKey: String, vararg val columns: String) {
        val createQuery: String
            get() = "CREATE TABLE IF NOT EXISTS `$name` (${columns.joinToString(", ")}, PRIMARY KEY($primaryKey))"
        val columnNames: Set<String>
            get() = columns.map { it.substringAfter('`').substringBefore('`') }.toSet()

        /**
         * For a migration: creates the table, or adds each column it lacks (a NOT NULL column
         * with an empty or zero default), so the stored rows stay.
         */
        fun createOrAddColumns(db: SupportSQLiteDatabase) {
            db.execSQL(createQuery)
            val found = TableInfo.read(db, name).columns.keys
            for (column in columns) {
                val columnName = column.substringAfter('`').substringBefore('`')
                if (columnName in found) continue
                val default = when {
                    !column.endsWith("NOT NULL") -> ""
                    column.contains(" TEXT ") -> " DEFAULT ''"
                    else -> " DEFAULT 0"
                }
                db.execSQL("ALTER TABLE `$name` ADD COLUMN $column$default")
            }
        }

        /** For a migration of a table that only holds a downloaded copy: builds it anew. */
        fun recreate(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE IF EXISTS `$name`")
            db.execSQL(createQuery)
        }
    }

    val tables: List<Table> = tables.toList()
    val tableNames: Array<String> = tables.map { it.name }.toTypedArray()

    /** Changes with any table or column, as Room's identity hash does. */
    val identityHash: String = Integer.toHexString(this.tables.joinToString(";") { it.createQuery }.hashCode())

    fun createAllTables(connection: SQLiteConnection) {
        tables.forEach { connection.execSQL(it.createQuery) }
        connection.execSQL(RoomMasterTable.CREATE_QUERY)
        connection.execSQL(RoomMasterTable.createInsertQuery(identityHash))
    }

    fun dropAllTables(connection: SQLiteConnection) {
        tables.forEach { connection.execSQL("DROP TABLE IF EXISTS `${it.name}`") }
    }

    /** Every table must exist with exactly the columns the entities declare. */
    fun validate(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        for (table in tables) {
            val found = TableInfo.read(connection, table.name).columns.keys
            if (found != table.columnNames) {
                return RoomOpenDelegate.ValidationResult(
                    false, "${table.name}.\n Expected:\n${table.columnNames}\n Found:\n$found"
                )
            }
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
