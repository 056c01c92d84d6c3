package com.free.vpn.proxy.hotspot

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the settings database's KeyValuePair table: the stored bytes of a value and the
 * type code they are read back with.
 */
@Entity(tableName = "KeyValuePair")
class KeyValueEntry {
    @PrimaryKey
    var key: String = ""
    var valueType: Int = 0
    var value: ByteArray = ByteArray(0)
}
