package com.free.vpn.proxy.hotspot.domain.storage.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.free.vpn.proxy.hotspot.data.storage.db.entity.ServerEntity

/**
 * Insert adapter of the Servers table: a server of a known city replaces the stored row.
 */
class `ServersDaoV2_Impl$1` : EntityInsertAdapter<ServerEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `Servers` (`ip`,`guid`,`city`,`country`,`countryName`,`hoster`,`obsKey`,`config`," +
            "`group`,`subtype`,`isVip`,`isFree`,`isPersonal`,`optimal`,`isRunning`,`radius`,`isTrial`,`load`) " +
            "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: ServerEntity) {
        val texts = listOf(entity.ip, entity.guid, entity.city, entity.country, entity.countryName, entity.hoster,
            entity.obsKey, entity.config, entity.group, entity.subtype)
        texts.forEachIndexed { index, text -> statement.bindText(index + 1, text) }
        val flags = listOf(entity.isVip, entity.isFree, entity.isPersonal, entity.optimal, entity.isRunning,
            entity.radius, entity.isTrial)
        flags.forEachIndexed { index, flag -> statement.bindLong(texts.size + index + 1, if (flag) 1L else 0L) }
        statement.bindLong(18, entity.load.toLong())
    }
}
