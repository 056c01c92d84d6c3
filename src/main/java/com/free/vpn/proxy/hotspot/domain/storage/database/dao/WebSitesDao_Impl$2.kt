package com.free.vpn.proxy.hotspot.domain.storage.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.free.vpn.proxy.hotspot.WebsiteEntity

/**
 * Update half of the websites upsert: rewrites the row with the same url.
 */
class `WebSitesDao_Impl$2` : EntityDeleteOrUpdateAdapter<WebsiteEntity>() {
    override fun createQuery(): String =
        "UPDATE `websites` SET `url` = ?,`icon_url` = ?,`title` = ?,`added_at` = ? WHERE `url` = ?"

    override fun bind(statement: SQLiteStatement, entity: WebsiteEntity) {
        statement.bindText(1, entity.url)
        if (entity.iconUrl == null) statement.bindNull(2) else statement.bindText(2, entity.iconUrl)
        if (entity.title == null) statement.bindNull(3) else statement.bindText(3, entity.title)
        statement.bindLong(4, entity.addedAt)
        statement.bindText(5, entity.url)
    }
}
