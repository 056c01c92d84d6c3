package com.free.vpn.proxy.hotspot.domain.storage.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.free.vpn.proxy.hotspot.WebsiteEntity

/**
 * Insert half of the websites upsert: a plain INSERT, so a known url fails and Room updates.
 */
class `WebSitesDao_Impl$1` : EntityInsertAdapter<WebsiteEntity>() {
    override fun createQuery(): String = "INSERT INTO `websites` (`url`,`icon_url`,`title`,`added_at`) VALUES (?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: WebsiteEntity) {
        statement.bindText(1, entity.url)
        if (entity.iconUrl == null) statement.bindNull(2) else statement.bindText(2, entity.iconUrl)
        if (entity.title == null) statement.bindNull(3) else statement.bindText(3, entity.title)
        statement.bindLong(4, entity.addedAt)
    }
}
