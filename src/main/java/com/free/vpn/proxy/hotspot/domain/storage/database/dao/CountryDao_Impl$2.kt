package com.free.vpn.proxy.hotspot.domain.storage.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.free.vpn.proxy.hotspot.data.model.country.CountryEntity

/**
 * Update half of the countries upsert: rewrites the row with the same code.
 */
class `CountryDao_Impl$2` : EntityDeleteOrUpdateAdapter<CountryEntity>() {
    override fun createQuery(): String =
        "UPDATE `countries` SET `name` = ?,`code` = ?,`flag` = ? WHERE `code` = ?"

    override fun bind(statement: SQLiteStatement, entity: CountryEntity) {
        statement.bindText(1, entity.name)
        statement.bindText(2, entity.code)
        statement.bindText(3, entity.flag)
        statement.bindText(4, entity.code)
    }
}
