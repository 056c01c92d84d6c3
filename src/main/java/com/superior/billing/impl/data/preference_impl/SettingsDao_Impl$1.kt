package com.superior.billing.impl.data.preference_impl

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.free.vpn.proxy.hotspot.KeyValueRecord

/**
 * Insert half of the keyValuePairs upsert: a plain INSERT, so a known key fails and Room updates.
 */
class `SettingsDao_Impl$1` : EntityInsertAdapter<KeyValueRecord>() {
    override fun createQuery(): String = "INSERT INTO `keyValuePairs` (`key`,`bytes`,`type`) VALUES (?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: KeyValueRecord) {
        statement.bindText(1, entity.key)
        statement.bindBlob(2, entity.value)
        statement.bindLong(3, entity.type)
    }
}
