package com.free.vpn.proxy.hotspot

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow

/**
 * Room's implementation of [KeyValueDao] in source form, on the settings database's KeyValuePair
 * table; it also runs the queries RoomPreferenceDataStore makes beside the DAO's own.
 */
class KeyValuePairDaoImpl(val db: RoomDatabase) : KeyValueDao {
    override fun findKey(key: String): KeyValueEntry? = performBlocking(db, true, false) { readEntry(it, key) }

    override fun insert(entry: KeyValueEntry) {
        performBlocking(db, false, true) { connection ->
            connection.prepare("INSERT OR REPLACE INTO `KeyValuePair` (`key`,`valueType`,`value`) VALUES (?,?,?)").use {
                it.bindText(1, entry.key)
                it.bindLong(2, entry.valueType.toLong())
                it.bindBlob(3, entry.value)
                it.step()
            }
        }
    }

    override fun deleteByKey(key: String): Int = performBlocking(db, false, true) { connection ->
        connection.prepare("DELETE FROM `KeyValuePair` WHERE `key` = ?").use {
            it.bindText(1, key)
            it.step()
        }
        // How many rows the DELETE removed, 0 when no row has this key.
        getTotalChangedRows(connection)
    }

    /** The key's entry, read again on every change of the table (of any key). */
    fun findKeyFlow(key: String): Flow<KeyValueEntry?> =
        createFlow(db, false, arrayOf("KeyValuePair")) { readEntry(it, key) }

    fun hasKey(key: String): Boolean = performBlocking(db, true, false) { connection ->
        connection.prepare("SELECT EXISTS(SELECT 1 FROM `KeyValuePair` WHERE `key` = ?)").use {
            it.bindText(1, key)
            // EXISTS always yields one row holding 1 or 0.
            if (it.step()) it.getLong(0).toInt() != 0 else false
        }
    }

    /** The keys that start with [prefix]. */
    fun findKeysByPrefix(prefix: String): List<String> = performBlocking(db, true, false) { connection ->
        connection.prepare("SELECT `key` FROM `KeyValuePair` WHERE substr(`key`, 1, length(?1)) = ?1").use {
            it.bindText(1, prefix)
            val keys = mutableListOf<String>()
            while (it.step()) keys.add(it.getText(0))
            keys
        }
    }

    /** Only the first row is read; no row yields null. */
    private fun readEntry(connection: SQLiteConnection, key: String): KeyValueEntry? =
        connection.prepare("SELECT * FROM `KeyValuePair` WHERE `key` = ?").use {
            it.bindText(1, key)
            val keyIdx = getColumnIndexOrThrow(it, "key")
            val typeIdx = getColumnIndexOrThrow(it, "valueType")
            val valueIdx = getColumnIndexOrThrow(it, "value")
            if (it.step()) {
                KeyValueEntry().apply {
                    this.key = it.getText(keyIdx)
                    valueType = it.getLong(typeIdx).toInt()
                    value = it.getBlob(valueIdx)
                }
            } else {
                null
            }
        }
}
