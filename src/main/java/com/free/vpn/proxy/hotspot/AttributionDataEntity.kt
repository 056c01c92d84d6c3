package com.free.vpn.proxy.hotspot

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One attribution value by key, with the source that reported it when known.
 */
@Entity(tableName = "attribution_data")
data class AttributionDataEntity(
    @PrimaryKey val key: String,
    val value: String,
    val source: String?,
)
