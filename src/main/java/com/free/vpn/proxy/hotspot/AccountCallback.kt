/*
 * Runs one of seven actions on a single argument, chosen by mode. Modes 0 to 5 pass first, second
 * and an Account or Throwable to AccountRepository and return that call's result. Any other mode
 * reads one personal server row from an SQLite connection and returns it as a ServerEntity, or
 * null. Each branch casts the argument with as, so a value of the wrong type throws
 * ClassCastException.
 */
package com.free.vpn.proxy.hotspot

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.data.storage.db.entity.ServerEntity

class AccountCallback(val first: String, val second: String, val mode: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (mode) {
            0 -> {
                // Modes 0 and 2 expect an Account; modes 1, 3, 4 and 5 expect a Throwable.
                val account = p1 as Account
                AccountRepository.applyAccount(first, second, account)
            }

            1 -> {
                val throwable = p1 as Throwable
                AccountRepository.handleError(first, second, throwable)
            }

            2 -> {
                val account = p1 as Account
                AccountRepository.storeAccount(first, second, account)
            }

            3 -> {
                val throwable = p1 as Throwable
                AccountRepository.logError(first, second, throwable)
            }

            4 -> {
                val throwable = p1 as Throwable
                AccountRepository.reportError(first, second, throwable)
            }

            5 -> {
                val throwable = p1 as Throwable
                AccountRepository.onFailure(first, second, throwable)
            }

            else -> {
                // Every mode outside 0 to 5, negatives included, lands here, and the argument must
                // be an SQLiteConnection.
                val connection = p1 as SQLiteConnection
                // Picks at most one personal server in a given country whose IP differs from a
                // given one; SQLite matches the name IP to the ip column regardless of case.
                val statement: SQLiteStatement = connection.prepare(
                    "SELECT * FROM Servers WHERE country = ? AND isPersonal = 1 AND IP!=? LIMIT 1"
                )
                try {
                    // Parameters are 1-based: with first = A and second = B, the query finds a
                    // personal server in country A whose IP is not B.
                    statement.bindText(1, first)
                    statement.bindText(2, second)

                    // Every column index is resolved by name before stepping, so a missing column
                    // throws before any row is read.
                    val columnIndexOrThrow = getColumnIndexOrThrow(statement, "ip")
                    val columnIndexOrThrow2: Int = getColumnIndexOrThrow(statement, "guid")
                    val columnIndexOrThrow3: Int = getColumnIndexOrThrow(statement, "city")
                    val columnIndexOrThrow4: Int = getColumnIndexOrThrow(statement, "country")
                    val columnIndexOrThrow5: Int = getColumnIndexOrThrow(statement, "countryName")
                    val columnIndexOrThrow6: Int = getColumnIndexOrThrow(statement, "hoster")
                    val columnIndexOrThrow7: Int = getColumnIndexOrThrow(statement, "obsKey")
                    val columnIndexOrThrow8: Int = getColumnIndexOrThrow(statement, "config")
                    val columnIndexOrThrow9: Int = getColumnIndexOrThrow(statement, "group")
                    val columnIndexOrThrow10: Int = getColumnIndexOrThrow(statement, "subtype")
                    val columnIndexOrThrow11: Int = getColumnIndexOrThrow(statement, "isVip")
                    val columnIndexOrThrow12: Int = getColumnIndexOrThrow(statement, "isFree")
                    val columnIndexOrThrow13: Int = getColumnIndexOrThrow(
                        statement,
                        "isPersonal"
                    )
                    val columnIndexOrThrow14: Int = getColumnIndexOrThrow(
                        statement,
                        "optimal"
                    )
                    val columnIndexOrThrow15: Int = getColumnIndexOrThrow(
                        statement,
                        "isRunning"
                    )
                    val columnIndexOrThrow16: Int = getColumnIndexOrThrow(
                        statement,
                        "radius"
                    )
                    val columnIndexOrThrow17: Int = getColumnIndexOrThrow(
                        statement,
                        "isTrial"
                    )
                    val columnIndexOrThrow18: Int = getColumnIndexOrThrow(
                        statement,
                        "load"
                    )
                    // Only one step is taken, which is enough because LIMIT 1 allows at most one
                    // row.
                    val serverEntity: ServerEntity?
                    if (statement.step()) {
                        // The seven flag columns become true for any nonzero value, so 2 gives
                        // true and 0 gives false; load is narrowed from Long to Int.
                        serverEntity =
                            ServerEntity(
                                ip = statement.getText(columnIndexOrThrow),
                                guid = statement.getText(columnIndexOrThrow2),
                                city = statement.getText(columnIndexOrThrow3),
                                country = statement.getText(columnIndexOrThrow4),
                                countryName = statement.getText(columnIndexOrThrow5),
                                hoster = statement.getText(columnIndexOrThrow6),
                                obsKey = statement.getText(columnIndexOrThrow7),
                                config = statement.getText(columnIndexOrThrow8),
                                group = statement.getText(columnIndexOrThrow9),
                                subtype = statement.getText(columnIndexOrThrow10),
                                isVip = (statement.getLong(columnIndexOrThrow11).toInt() != 0),
                                isFree = (statement.getLong(columnIndexOrThrow12).toInt() != 0),
                                isPersonal = (statement.getLong(columnIndexOrThrow13).toInt() != 0),
                                optimal = (statement.getLong(columnIndexOrThrow14).toInt() != 0),
                                isRunning = (statement.getLong(columnIndexOrThrow15).toInt() != 0),
                                radius = (statement.getLong(columnIndexOrThrow16).toInt() != 0),
                                isTrial = (statement.getLong(columnIndexOrThrow17).toInt() != 0),
                                load = statement.getLong(columnIndexOrThrow18).toInt()
                            )
                    } else {
                        // When no row matches, the result is null rather than an exception.
                        serverEntity = null
                    }
                    serverEntity
                } finally {
                    // The finally block releases the prepared statement on every exit, including a
                    // throw from a lookup or a read.
                    statement.close()
                }
            }
        }
}
