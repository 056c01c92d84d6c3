package com.free.vpn.proxy.hotspot

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.Gson
import java.nio.ByteBuffer

/**
 * One row of the settings database's KeyValuePair table: the stored bytes of a value and the
 * type code they are read back with (1 boolean, 2 float, 4 int/long, 5 string, 6 string set,
 * 7 object, 8 encrypted object, 9 encrypted string, 10 list, 11 encrypted list).
 */
@Entity(tableName = "KeyValuePair")
class KeyValueEntry() {
    @PrimaryKey
    var key: String = ""
    var valueType: Int = 0

    @ColumnInfo(name = "value")
    var data: ByteArray = ByteArray(0)

    constructor(key: String) : this() {
        this.key = key
    }

    /** The value column under its column name; the same bytes as [data]. */
    @get:Ignore
    var value: ByteArray
        get() = data
        set(value) {
            data = value
        }

    /** An object stored as JSON (type 7), or null for any other type or unreadable JSON. */
    fun <T> getObject(classOfT: Class<T>): T? {
        if (valueType != 7) return null
        return try {
            Gson().fromJson(String(data, Charsets.UTF_8), classOfT)
        } catch (e: Exception) {
            Registry.e(e)
            null
        }
    }

    /** An int or long (type 4, eight bytes), or null for any other type. */
    fun getLongValue(): Long? = if (valueType == 4) ByteBuffer.wrap(data).long else null
}
