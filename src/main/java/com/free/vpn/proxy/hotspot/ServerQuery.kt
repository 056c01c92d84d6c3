/*
 * Runs one SQL statement on a given connection, binding every argument as text, and shapes the
 * result according to kind. Kind 0 reads the first column of the first row as an Int. Any other
 * kind maps each row to a ServerEntity and returns them all in a list. Each branch prepares its
 * own statement and closes it in finally, so the statement is released even when binding, a column
 * lookup or a read throws.
 */
package com.free.vpn.proxy.hotspot

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.free.vpn.proxy.hotspot.data.storage.db.entity.ServerEntity

class ServerQuery(
    val kind: Int,
    val sql: String,
    val args: ArrayList<String>
) : Function1<SQLiteConnection, Any?> {
    /**
     * The return type is Any?, so the caller must know from kind whether to cast to Int or to
     * ArrayList<ServerEntity>.
     */
    override fun invoke(_connection: SQLiteConnection): Any? {
        return when (kind) {
            0 -> {
                val _stmt: SQLiteStatement = _connection.prepare(sql)
                try {
                    // Bind positions start at 1, so args fill the statement's placeholders in list
                    // order. An empty list binds nothing.
                    var _argIndex: Int = 1
                    for (_item: String in args) {
                        _stmt.bindText(_argIndex, _item)
                        _argIndex++
                    }
                    val _result: Int
                    // An empty result gives 0. Otherwise the first column is read as a Long and
                    // narrowed with toInt, so a value outside Int range wraps.
                    if (_stmt.step()) {
                        _result = _stmt.getLong(0).toInt()
                    } else {
                        _result = 0
                    }
                    _result
                } finally {
                    // Closing here covers both the return path and any exception thrown while
                    // binding or stepping.
                    _stmt.close()
                }
            }

            else -> {
                val _stmt: SQLiteStatement = _connection.prepare(sql)
                try {
                    var _argIndex: Int = 1
                    for (_item: String in args) {
                        _stmt.bindText(_argIndex, _item)
                        _argIndex++
                    }
                    // Column positions are looked up by name once, before the row loop, so the
                    // query's column order does not matter. A missing column throws here, before
                    // any row is read.
                    val _columnIndexOfIp: Int = getColumnIndexOrThrow(_stmt, "ip")
                    val _columnIndexOfGuid: Int =
                        getColumnIndexOrThrow(_stmt, "guid")
                    val _columnIndexOfCity: Int =
                        getColumnIndexOrThrow(_stmt, "city")
                    val _columnIndexOfCountry: Int =
                        getColumnIndexOrThrow(_stmt, "country")
                    val _columnIndexOfCountryName: Int =
                        getColumnIndexOrThrow(_stmt, "countryName")
                    val _columnIndexOfHoster: Int =
                        getColumnIndexOrThrow(_stmt, "hoster")
                    val _columnIndexOfObsKey: Int =
                        getColumnIndexOrThrow(_stmt, "obsKey")
                    val _columnIndexOfConfig: Int =
                        getColumnIndexOrThrow(_stmt, "config")
                    val _columnIndexOfGroup: Int =
                        getColumnIndexOrThrow(_stmt, "group")
                    val _columnIndexOfSubtype: Int =
                        getColumnIndexOrThrow(_stmt, "subtype")
                    val _columnIndexOfIsVip: Int =
                        getColumnIndexOrThrow(_stmt, "isVip")
                    val _columnIndexOfIsFree: Int =
                        getColumnIndexOrThrow(_stmt, "isFree")
                    val _columnIndexOfIsPersonal: Int =
                        getColumnIndexOrThrow(_stmt, "isPersonal")
                    val _columnIndexOfOptimal: Int =
                        getColumnIndexOrThrow(_stmt, "optimal")
                    val _columnIndexOfIsRunning: Int =
                        getColumnIndexOrThrow(_stmt, "isRunning")
                    val _columnIndexOfRadius: Int =
                        getColumnIndexOrThrow(_stmt, "radius")
                    val _columnIndexOfIsTrial: Int =
                        getColumnIndexOrThrow(_stmt, "isTrial")
                    val _columnIndexOfLoad: Int =
                        getColumnIndexOrThrow(_stmt, "load")
                    // An empty result set yields an empty list, never null.
                    val _result: ArrayList<ServerEntity> = arrayListOf()
                    // Each step() advances one row and returns false once the rows run out, which
                    // ends the loop.
                    while (_stmt.step()) {
                        val _item_1: ServerEntity
                        val _tmpIp: String
                        // Each text column is read with getText into a non-null String field.
                        _tmpIp = _stmt.getText(_columnIndexOfIp)
                        val _tmpGuid: String
                        _tmpGuid = _stmt.getText(_columnIndexOfGuid)
                        val _tmpCity: String
                        _tmpCity = _stmt.getText(_columnIndexOfCity)
                        val _tmpCountry: String
                        _tmpCountry = _stmt.getText(_columnIndexOfCountry)
                        val _tmpCountryName: String
                        _tmpCountryName = _stmt.getText(_columnIndexOfCountryName)
                        val _tmpHoster: String
                        _tmpHoster = _stmt.getText(_columnIndexOfHoster)
                        val _tmpObsKey: String
                        _tmpObsKey = _stmt.getText(_columnIndexOfObsKey)
                        val _tmpConfig: String
                        _tmpConfig = _stmt.getText(_columnIndexOfConfig)
                        val _tmpGroup: String
                        _tmpGroup = _stmt.getText(_columnIndexOfGroup)
                        val _tmpSubtype: String
                        _tmpSubtype = _stmt.getText(_columnIndexOfSubtype)
                        val _tmpIsVip: Boolean
                        val _tmp: Int
                        // Boolean columns are stored as integers and read through getLong. Any
                        // nonzero value becomes true, so 1 or 2 give true and 0 gives false. The
                        // same rule applies to the six flags that follow.
                        _tmp = _stmt.getLong(_columnIndexOfIsVip).toInt()
                        _tmpIsVip = _tmp != 0
                        val _tmpIsFree: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfIsFree).toInt()
                        _tmpIsFree = _tmp_1 != 0
                        val _tmpIsPersonal: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _stmt.getLong(_columnIndexOfIsPersonal).toInt()
                        _tmpIsPersonal = _tmp_2 != 0
                        val _tmpOptimal: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _stmt.getLong(_columnIndexOfOptimal).toInt()
                        _tmpOptimal = _tmp_3 != 0
                        val _tmpIsRunning: Boolean
                        val _tmp_4: Int
                        _tmp_4 = _stmt.getLong(_columnIndexOfIsRunning).toInt()
                        _tmpIsRunning = _tmp_4 != 0
                        val _tmpRadius: Boolean
                        val _tmp_5: Int
                        _tmp_5 = _stmt.getLong(_columnIndexOfRadius).toInt()
                        _tmpRadius = _tmp_5 != 0
                        val _tmpIsTrial: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _stmt.getLong(_columnIndexOfIsTrial).toInt()
                        _tmpIsTrial = _tmp_6 != 0
                        val _tmpLoad: Int
                        // load is the only numeric column kept as a number, narrowed from Long to
                        // Int.
                        _tmpLoad = _stmt.getLong(_columnIndexOfLoad).toInt()
                        _item_1 = ServerEntity(
                            ip = _tmpIp,
                            guid = _tmpGuid,
                            city = _tmpCity,
                            country = _tmpCountry,
                            countryName = _tmpCountryName,
                            hoster = _tmpHoster,
                            obsKey = _tmpObsKey,
                            config = _tmpConfig,
                            group = _tmpGroup,
                            subtype = _tmpSubtype,
                            isVip = _tmpIsVip,
                            isFree = _tmpIsFree,
                            isPersonal = _tmpIsPersonal,
                            optimal = _tmpOptimal,
                            isRunning = _tmpIsRunning,
                            radius = _tmpRadius,
                            isTrial = _tmpIsTrial,
                            load = _tmpLoad
                        )
                        // Rows are appended in the order the statement returns them.
                        _result.add(_item_1)
                    }
                    _result
                } finally {
                    // As in the count branch, the statement is closed whether row mapping finishes
                    // or throws.
                    _stmt.close()
                }
            }
        }
    }
}
