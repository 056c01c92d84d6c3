package com.free.vpn.proxy.hotspot

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the payment library's keyValuePairs table: the value's bytes and its type code.
 */
@Entity(tableName = "keyValuePairs")
class KeyValueRecord(
    @PrimaryKey val key: String,
    @ColumnInfo(name = "bytes") val value: ByteArray,
    val type: Long,
)
