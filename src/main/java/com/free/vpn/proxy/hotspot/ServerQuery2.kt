/*
 * Runs one of two callbacks chosen by kind. Kind 0 sets two shared Boolean refs and pops a
 * navigation back stack entry. Any other kind runs a prepared SQL query, binding the two strings
 * as parameters 1 and 2, flag as 3 and each extra string from 4 upward, then maps the first row to
 * a ServerEntity or returns null. The constructor slots are loosely typed and each branch casts
 * them, so the kind must match what was stored. The statement is closed in finally, so it is
 * released even if binding, column lookup or reading throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.free.vpn.proxy.hotspot

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.internal.NavControllerImpl
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.free.vpn.proxy.hotspot.data.storage.db.entity.ServerEntity
import java.io.Serializable
import java.util.AbstractList
import kotlin.jvm.internal.Ref

// kind 0: back stack pop callback; any other kind: single-server query
class ServerQuery2(
    val sql: Serializable,
    val primaryValue: Serializable,
    val secondaryValue: Any,
    val flag: Boolean,
    val values: AbstractList<*>,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The pop callback: marks the pop received and done, then takes the entry off the
                // back stack, saving its state into values when flag is set.
                (sql as Ref.BooleanRef).element = true
                (primaryValue as Ref.BooleanRef).element = true
                (secondaryValue as NavControllerImpl).popEntryFromBackStack(p1 as NavBackStackEntry, flag, values as ArrayDeque<NavBackStackEntryState>)
                return Unit
            }
            else -> {
                val query = sql as String
                val first = primaryValue as String
                val second = secondaryValue as String
                // Every element of values must be a String, or binding fails at that element's
                // cast.
                val rest = values as ArrayList<*>
                val connection = p1 as SQLiteConnection
                // The SQL needs exactly 3 + rest.size placeholders; with two extra strings they
                // bind as parameters 4 and 5.
                val statement: SQLiteStatement = connection.prepare(query)
                val entity: ServerEntity?
                try {
                    statement.bindText(1, first)
                    statement.bindText(2, second)
                    // SQLite has no boolean type, so flag is bound as the integer 1 or 0.
                    statement.bindLong(3, if (flag) 1L else 0L)
                    var index = 4
                    for (value in rest) {
                        statement.bindText(index, value as String)
                        index++
                    }
                    // Each column is looked up by name before stepping, and the call throws if the
                    // result has no column of that name.
                    val ipIndex = getColumnIndexOrThrow(statement, "ip")
                    val guidIndex = getColumnIndexOrThrow(statement, "guid")
                    val cityIndex = getColumnIndexOrThrow(statement, "city")
                    val countryIndex = getColumnIndexOrThrow(statement, "country")
                    val countryNameIndex = getColumnIndexOrThrow(statement, "countryName")
                    val hosterIndex = getColumnIndexOrThrow(statement, "hoster")
                    val obsKeyIndex = getColumnIndexOrThrow(statement, "obsKey")
                    val configIndex = getColumnIndexOrThrow(statement, "config")
                    val groupIndex = getColumnIndexOrThrow(statement, "group")
                    val subtypeIndex = getColumnIndexOrThrow(statement, "subtype")
                    val isVipIndex = getColumnIndexOrThrow(statement, "isVip")
                    val isFreeIndex = getColumnIndexOrThrow(statement, "isFree")
                    val isPersonalIndex = getColumnIndexOrThrow(statement, "isPersonal")
                    val optimalIndex = getColumnIndexOrThrow(statement, "optimal")
                    val isRunningIndex = getColumnIndexOrThrow(statement, "isRunning")
                    val radiusIndex = getColumnIndexOrThrow(statement, "radius")
                    val isTrialIndex = getColumnIndexOrThrow(statement, "isTrial")
                    val loadIndex = getColumnIndexOrThrow(statement, "load")
                    // Only the first row is read; any further matches are ignored.
                    if (statement.step()) {
                        entity = ServerEntity(
                        statement.getText(ipIndex),
                        statement.getText(guidIndex),
                        statement.getText(cityIndex),
                        statement.getText(countryIndex),
                        statement.getText(countryNameIndex),
                        statement.getText(hosterIndex),
                        statement.getText(obsKeyIndex),
                        statement.getText(configIndex),
                        statement.getText(groupIndex),
                        statement.getText(subtypeIndex),
                        statement.getLong(isVipIndex).toInt() != 0,
                        statement.getLong(isFreeIndex).toInt() != 0,
                        statement.getLong(isPersonalIndex).toInt() != 0,
                        statement.getLong(optimalIndex).toInt() != 0,
                        statement.getLong(isRunningIndex).toInt() != 0,
                        statement.getLong(radiusIndex).toInt() != 0,
                        statement.getLong(isTrialIndex).toInt() != 0,
                        statement.getLong(loadIndex).toInt(),
                        )
                    } else {
                        entity = null
                    }
                } finally {
                    statement.close()
                }
                // Returns null when the query matched no row.
                return entity
            }
        }
    }
}
