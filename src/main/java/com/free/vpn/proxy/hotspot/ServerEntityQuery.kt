/*
 * Runs a prepared SQLite query on a connection and maps rows to ServerEntity. Both modes bind the
 * same parameters: filterValue first, activeOnly as 1 or 0 second, then each group string.
 * queryMode 0 returns an ArrayList of every row. Any other mode returns only the first row, or
 * null. In both modes the statement is closed by use, even when binding or column lookup throws.
 */
package com.free.vpn.proxy.hotspot

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.free.vpn.proxy.hotspot.data.storage.db.entity.ServerEntity

/**
 * As a Function1 over SQLiteConnection, an instance is invoked with a connection and returns
 * either a list or a single entity, hence Any?.
 */
class ServerEntityQuery(
    val sql: String,
    val filterValue: String,
    val activeOnly: Boolean,
    val groups: ArrayList<String>,
    val queryMode: Int,
) : Function1<SQLiteConnection, Any?> {
    override fun invoke(connection: SQLiteConnection): Any? {
        // queryMode 0 selects the list path; every other value, not only 1, takes the single-row
        // path.
        when (queryMode) {
            0 -> {
                // use closes the statement when the block ends, including on the early return and
                // on any exception thrown while binding, looking up columns or stepping.
                connection.prepare(sql).use { statement ->
                    var index = 1
                    // The binding order must match the placeholders in sql: filterValue takes 1,
                    // activeOnly takes 2, and groups fill 3 onward. For example, with groups = [a,
                    // b] the last bind is index 4, so sql must hold a placeholder for each group.
                    statement.bindText(index++, filterValue)
                    // SQLite has no boolean type, so the flag is bound as the integer 1 or 0.
                    statement.bindLong(index++, if (activeOnly) 1 else 0)
                    for (value in groups) {
                        statement.bindText(index++, value)
                    }
                    // Column positions are resolved by name once, before stepping. A result
                    // lacking any of these columns throws here instead of producing partial rows.
                    val _cursorIndexOfIp = getColumnIndexOrThrow(statement, "ip")
                    val _cursorIndexOfGuid = getColumnIndexOrThrow(statement, "guid")
                    val _cursorIndexOfCity = getColumnIndexOrThrow(statement, "city")
                    val _cursorIndexOfCountry = getColumnIndexOrThrow(statement, "country")
                    val _cursorIndexOfCountryName = getColumnIndexOrThrow(statement, "countryName")
                    val _cursorIndexOfHoster = getColumnIndexOrThrow(statement, "hoster")
                    val _cursorIndexOfObsKey = getColumnIndexOrThrow(statement, "obsKey")
                    val _cursorIndexOfConfig = getColumnIndexOrThrow(statement, "config")
                    val _cursorIndexOfGroup = getColumnIndexOrThrow(statement, "group")
                    val _cursorIndexOfSubtype = getColumnIndexOrThrow(statement, "subtype")
                    val _cursorIndexOfIsVip = getColumnIndexOrThrow(statement, "isVip")
                    val _cursorIndexOfIsFree = getColumnIndexOrThrow(statement, "isFree")
                    val _cursorIndexOfIsPersonal = getColumnIndexOrThrow(statement, "isPersonal")
                    val _cursorIndexOfOptimal = getColumnIndexOrThrow(statement, "optimal")
                    val _cursorIndexOfIsRunning = getColumnIndexOrThrow(statement, "isRunning")
                    val _cursorIndexOfRadius = getColumnIndexOrThrow(statement, "radius")
                    val _cursorIndexOfIsTrial = getColumnIndexOrThrow(statement, "isTrial")
                    val _cursorIndexOfLoad = getColumnIndexOrThrow(statement, "load")
                    // Each step() advances one row and returns false after the last, so an empty
                    // result yields an empty list, never null.
                    return ArrayList<ServerEntity>().apply {
                        while (statement.step()) {
                            // Integer columns become booleans by a non-zero test, so 2 or -1 also
                            // read as true. load keeps the stored value truncated to Int; for
                            // example, 4294967297 becomes 1.
                            val item = ServerEntity(
                                ip = statement.getText(_cursorIndexOfIp),
                                guid = statement.getText(_cursorIndexOfGuid),
                                city = statement.getText(_cursorIndexOfCity),
                                country = statement.getText(_cursorIndexOfCountry),
                                countryName = statement.getText(_cursorIndexOfCountryName),
                                hoster = statement.getText(_cursorIndexOfHoster),
                                obsKey = statement.getText(_cursorIndexOfObsKey),
                                config = statement.getText(_cursorIndexOfConfig),
                                group = statement.getText(_cursorIndexOfGroup),
                                subtype = statement.getText(_cursorIndexOfSubtype),
                                isVip = statement.getLong(_cursorIndexOfIsVip).toInt() != 0,
                                isFree = statement.getLong(_cursorIndexOfIsFree).toInt() != 0,
                                isPersonal = statement.getLong(_cursorIndexOfIsPersonal).toInt() != 0,
                                optimal = statement.getLong(_cursorIndexOfOptimal).toInt() != 0,
                                isRunning = statement.getLong(_cursorIndexOfIsRunning).toInt() != 0,
                                radius = statement.getLong(_cursorIndexOfRadius).toInt() != 0,
                                isTrial = statement.getLong(_cursorIndexOfIsTrial).toInt() != 0,
                                load = statement.getLong(_cursorIndexOfLoad).toInt()
                            )
                            add(item)
                        }
                    }
                }
            }
            else -> {
                // This branch repeats the same bindings and column lookups as mode 0 but reads at
                // most one row.
                connection.prepare(sql).use { statement ->
                    var index = 1
                    statement.bindText(index++, filterValue)
                    statement.bindLong(index++, if (activeOnly) 1 else 0)
                    for (value in groups) {
                        statement.bindText(index++, value)
                    }
                    val _cursorIndexOfIp = getColumnIndexOrThrow(statement, "ip")
                    val _cursorIndexOfGuid = getColumnIndexOrThrow(statement, "guid")
                    val _cursorIndexOfCity = getColumnIndexOrThrow(statement, "city")
                    val _cursorIndexOfCountry = getColumnIndexOrThrow(statement, "country")
                    val _cursorIndexOfCountryName = getColumnIndexOrThrow(statement, "countryName")
                    val _cursorIndexOfHoster = getColumnIndexOrThrow(statement, "hoster")
                    val _cursorIndexOfObsKey = getColumnIndexOrThrow(statement, "obsKey")
                    val _cursorIndexOfConfig = getColumnIndexOrThrow(statement, "config")
                    val _cursorIndexOfGroup = getColumnIndexOrThrow(statement, "group")
                    val _cursorIndexOfSubtype = getColumnIndexOrThrow(statement, "subtype")
                    val _cursorIndexOfIsVip = getColumnIndexOrThrow(statement, "isVip")
                    val _cursorIndexOfIsFree = getColumnIndexOrThrow(statement, "isFree")
                    val _cursorIndexOfIsPersonal = getColumnIndexOrThrow(statement, "isPersonal")
                    val _cursorIndexOfOptimal = getColumnIndexOrThrow(statement, "optimal")
                    val _cursorIndexOfIsRunning = getColumnIndexOrThrow(statement, "isRunning")
                    val _cursorIndexOfRadius = getColumnIndexOrThrow(statement, "radius")
                    val _cursorIndexOfIsTrial = getColumnIndexOrThrow(statement, "isTrial")
                    val _cursorIndexOfLoad = getColumnIndexOrThrow(statement, "load")
                    // Only the first row is read; any further rows are discarded when use closes
                    // the statement.
                    return if (statement.step()) {
                        ServerEntity(
                            ip = statement.getText(_cursorIndexOfIp),
                            guid = statement.getText(_cursorIndexOfGuid),
                            city = statement.getText(_cursorIndexOfCity),
                            country = statement.getText(_cursorIndexOfCountry),
                            countryName = statement.getText(_cursorIndexOfCountryName),
                            hoster = statement.getText(_cursorIndexOfHoster),
                            obsKey = statement.getText(_cursorIndexOfObsKey),
                            config = statement.getText(_cursorIndexOfConfig),
                            group = statement.getText(_cursorIndexOfGroup),
                            subtype = statement.getText(_cursorIndexOfSubtype),
                            isVip = statement.getLong(_cursorIndexOfIsVip).toInt() != 0,
                            isFree = statement.getLong(_cursorIndexOfIsFree).toInt() != 0,
                            isPersonal = statement.getLong(_cursorIndexOfIsPersonal).toInt() != 0,
                            optimal = statement.getLong(_cursorIndexOfOptimal).toInt() != 0,
                            isRunning = statement.getLong(_cursorIndexOfIsRunning).toInt() != 0,
                            radius = statement.getLong(_cursorIndexOfRadius).toInt() != 0,
                            isTrial = statement.getLong(_cursorIndexOfIsTrial).toInt() != 0,
                            load = statement.getLong(_cursorIndexOfLoad).toInt()
                        )
                    } else {
                        // When no row matches, the result is null rather than an exception.
                        null
                    }
                }
            }
        }
    }
}
