package com.free.vpn.proxy.hotspot

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

/**
 * A statement on the keyValuePairs table for one key: kinds 20 and 22 read the record (null when the
 * key is absent), kind 21 deletes it.
 */
class KeyQuery(private val key: String?, private val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        val sql = if (kind == 21) "DELETE FROM keyValuePairs WHERE `key` = ?" else "SELECT * FROM keyValuePairs WHERE `key` = ?"
        val statement = connection.prepare(sql)
        try {
            if (key == null) statement.bindNull(1) else statement.bindText(1, key)
            if (kind == 21) {
                statement.step()
                return Unit
            }
            if (!statement.step()) return null
            return KeyValueRecord(
                statement.getText(getColumnIndexOrThrow(statement, "key")),
                statement.getBlob(getColumnIndexOrThrow(statement, "bytes")),
                statement.getLong(getColumnIndexOrThrow(statement, "type")),
            )
        } finally {
            statement.close()
        }
    }
}
