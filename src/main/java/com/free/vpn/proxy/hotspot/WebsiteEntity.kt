package com.free.vpn.proxy.hotspot

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the websites table; the url is the key, so a site is listed once.
 */
@Entity(tableName = "websites")
data class WebsiteEntity(
    @PrimaryKey val url: String,
    @ColumnInfo(name = "icon_url") val iconUrl: String?,
    val title: String?,
    @ColumnInfo(name = "added_at") val addedAt: Long,
)
