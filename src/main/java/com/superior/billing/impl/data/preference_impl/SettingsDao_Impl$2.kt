package com.superior.billing.impl.data.preference_impl

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.free.vpn.proxy.hotspot.KeyValueRecord

/**
 * Update half of the keyValuePairs upsert: rewrites the row with the same key.
 */
class `SettingsDao_Impl$2` : EntityDeleteOrUpdateAdapter<KeyValueRecord>() {
    override fun createQuery(): String = "UPDATE `keyValuePairs` SET `key` = ?,`bytes` = ?,`type` = ? WHERE `key` = ?"

    override fun bind(statement: SQLiteStatement, entity: KeyValueRecord) {
        statement.bindText(1, entity.key)
        statement.bindBlob(2, entity.value)
        statement.bindLong(3, entity.type)
        statement.bindText(4, entity.key)
    }
}
