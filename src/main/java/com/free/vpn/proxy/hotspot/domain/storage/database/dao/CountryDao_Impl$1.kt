package com.free.vpn.proxy.hotspot.domain.storage.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.free.vpn.proxy.hotspot.data.model.country.CountryEntity

/**
 * Insert half of the countries upsert: a plain INSERT, so a known code fails and Room updates.
 */
class `CountryDao_Impl$1` : EntityInsertAdapter<CountryEntity>() {
    override fun createQuery(): String = "INSERT INTO `countries` (`name`,`code`,`flag`) VALUES (?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: CountryEntity) {
        statement.bindText(1, entity.name)
        statement.bindText(2, entity.code)
        statement.bindText(3, entity.flag)
    }
}
