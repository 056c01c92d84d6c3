/*
 * Runs one of 25 string-keyed operations behind a single Function1, picked by caseIndex when the
 * object is built. Cases 0 to 8 pass argument and the cast input to AccountRepository or
 * BaseSignUpVM and return their result. Cases 10, 16 and 17 compare input against argument. The
 * remaining cases treat input as a database handle: they prepare SQL, bind argument to every
 * placeholder, and read or delete rows. Each branch casts input with `as`, so the caller must pass
 * the type that case expects, or the call throws.
 */
package com.free.vpn.proxy.hotspot

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase

import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import com.free.vpn.proxy.hotspot.data.model.auth.DeleteAccountResponse
import com.free.vpn.proxy.hotspot.data.model.country.CountryEntity
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.data.storage.db.entity.ServerEntity
import com.free.vpn.proxy.hotspot.ui.signup.BaseSignUpVM

/**
 * Function of one argument whose work is chosen by [caseIndex]. Every case uses the
 * captured [argument]; most cases run a Room query on an [SQLiteConnection] with it.
 */
internal class DispatchFunction1(
    private val argument: String,
    private val caseIndex: Int
) : Function1<Any?, Any?> {
    /**
     * caseIndex alone picks the branch, so each call on one instance does the same kind of work.
     * Any index outside 0..23, including negatives, falls to else, which deletes from websites.
     */
    override fun invoke(input: Any?): Any? {
        when (caseIndex) {
            // Cases 0 to 6 pass argument first and the cast input second, and return whatever
            // AccountRepository returns without changing it.
            0 -> return AccountRepository.applyAccount(argument, input as Account)
            1 -> return AccountRepository.mapAccount(argument, input as Account)
            2 -> return AccountRepository.handleAccountResponse(argument, input as AccountResponse)
            3 -> return AccountRepository.mapAccountResponse(argument, input as AccountResponse)
            4 -> return AccountRepository.updateAccount(argument, input as Account)
            5 -> return AccountRepository.handleDeleteAccountResponse(argument, input as DeleteAccountResponse)
            // Here the input must be a Throwable rather than an account model, or the cast throws.
            6 -> return AccountRepository.handleError(argument, input as Throwable)
            // Room's auto-closing database runs the statement on the open database.
            7 -> return (input as SupportSQLiteDatabase).execSQL(argument)
            // The returned value comes unchanged from the BaseSignUpVM companion.
            8 -> return BaseSignUpVM.Companion.updateSignUpState(argument, input as SignUpState)
            9 -> {
                val connection3 = input as SQLiteConnection
                // Both placeholders are a prefix match. For example, argument "ge" matches code
                // "GE" or name "Germany", since SQLite LIKE ignores ASCII case by default. A % or
                // _ inside argument acts as a wildcard. There is no ORDER BY, so which 20 rows
                // come back when more match is not fixed.
                val backStackEntry = connection3.prepare("SELECT * FROM countries WHERE code LIKE ? || '%' OR name LIKE ? || '%' LIMIT 20")
                try {
                    // The same text is bound to both placeholders, which are numbered from 1.
                    backStackEntry.bindText(1, argument)
                    backStackEntry.bindText(2, argument)
                    // Column indexes are resolved once before stepping. getColumnIndexOrThrow
                    // throws when the column is missing from the result, even if no row would
                    // match.
                    val nameIdx = getColumnIndexOrThrow(backStackEntry, "name")
                    val codeIdx = getColumnIndexOrThrow(backStackEntry, "code")
                    val flagIdx = getColumnIndexOrThrow(backStackEntry, "flag")
                    val result = mutableListOf<CountryEntity>()
                    // step returns false after the last row, so no match yields an empty list, not
                    // null.
                    while (backStackEntry.step()) {
                        result.add(
                            CountryEntity(
                                name = backStackEntry.getText(nameIdx),
                                code = backStackEntry.getText(codeIdx),
                                flag = backStackEntry.getText(flagIdx)
                            )
                        )
                    }
                    // Returning inside try still runs the finally block, so the statement is
                    // closed on this path too.
                    return result
                } finally {
                    // Closing here releases the statement whether the loop finished or a read
                    // threw.
                    backStackEntry.close()
                }
            }
            // FragmentNavigator's pending operation for the entry with this id.
            10 -> return (input as Pair<*, *>).first == argument
            11 -> {
                val connection4 = input as SQLiteConnection
                // Only the key column is selected, so index 0 in getText is that column. This uses
                // the same prefix match as case 9, without a row limit.
                val backStackEntry2 = connection4.prepare("SELECT `key` FROM `KeyValuePair` WHERE `key` LIKE ? || '%'")
                try {
                    backStackEntry2.bindText(1, argument)
                    val result2 = mutableListOf<String>()
                    while (backStackEntry2.step()) {
                        result2.add(backStackEntry2.getText(0))
                    }
                    return result2
                } finally {
                    backStackEntry2.close()
                }
            }
            12 -> {
                val connection5 = input as SQLiteConnection
                val backStackEntry3 = connection5.prepare("DELETE FROM `KeyValuePair` WHERE `key` = ?")
                try {
                    backStackEntry3.bindText(1, argument)
                    // One step runs the DELETE; there are no rows to read.
                    backStackEntry3.step()
                    // Reports how many rows this delete changed: 0 when no row has that key.
                    return getTotalChangedRows(connection5)
                } finally {
                    backStackEntry3.close()
                }
            }
            13 -> {
                val connection6 = input as SQLiteConnection
                // Only the first matching row is mapped; any further rows are ignored.
                val backStackEntry4 = connection6.prepare("SELECT * FROM `KeyValuePair` WHERE `key` = ?")
                try {
                    backStackEntry4.bindText(1, argument)
                    val keyIdx = getColumnIndexOrThrow(backStackEntry4, "key")
                    val typeIdx = getColumnIndexOrThrow(backStackEntry4, "valueType")
                    val valueIdx = getColumnIndexOrThrow(backStackEntry4, "value")
                    if (backStackEntry4.step()) {
                        return KeyValueEntry().apply {
                            key = backStackEntry4.getText(keyIdx)
                            // The type is stored as an integer and narrowed from Long to Int.
                            valueType = backStackEntry4.getLong(typeIdx).toInt()
                            value = backStackEntry4.getBlob(valueIdx)
                        }
                    }
                    // No row with that key gives null rather than an empty entry.
                    return null
                } finally {
                    backStackEntry4.close()
                }
            }
            14 -> {
                val connection7 = input as SQLiteConnection
                // Same query and mapping as case 13, so both indexes give the same result for the
                // same key.
                val backStackEntry5 = connection7.prepare("SELECT * FROM `KeyValuePair` WHERE `key` = ?")
                try {
                    backStackEntry5.bindText(1, argument)
                    val keyIdx2 = getColumnIndexOrThrow(backStackEntry5, "key")
                    val typeIdx2 = getColumnIndexOrThrow(backStackEntry5, "valueType")
                    val valueIdx2 = getColumnIndexOrThrow(backStackEntry5, "value")
                    if (backStackEntry5.step()) {
                        return KeyValueEntry().apply {
                            key = backStackEntry5.getText(keyIdx2)
                            valueType = backStackEntry5.getLong(typeIdx2).toInt()
                            value = backStackEntry5.getBlob(valueIdx2)
                        }
                    }
                    return null
                } finally {
                    backStackEntry5.close()
                }
            }
            15 -> {
                val connection8 = input as SQLiteConnection
                // EXISTS always yields one row holding 0 or 1.
                val backStackEntry6 = connection8.prepare("SELECT EXISTS(SELECT 1 FROM `KeyValuePair` WHERE `key` = ?)")
                try {
                    backStackEntry6.bindText(1, argument)
                    // For example, a stored key gives 1, so this returns true. The false after
                    // else only applies if step finds no row.
                    return if (backStackEntry6.step()) backStackEntry6.getLong(0).toInt() != 0 else false
                } finally {
                    backStackEntry6.close()
                }
            }
            // NavController's saved back stacks with this id.
            16 -> return input as String == argument
            // Same comparison as case 16. A null or non-String input makes the cast throw before
            // comparing.
            17 -> return input as String == argument
            18 -> {
                val connection9 = input as SQLiteConnection
                val backStackEntry7 = connection9.prepare("SELECT * FROM orders WHERE orderId = ?")
                try {
                    backStackEntry7.bindText(1, argument)
                    val idx0 = getColumnIndexOrThrow(backStackEntry7, "orderId")
                    val idx1 = getColumnIndexOrThrow(backStackEntry7, "ssid")
                    val idx2 = getColumnIndexOrThrow(backStackEntry7, "productId")
                    val idx3 = getColumnIndexOrThrow(backStackEntry7, "productName")
                    // Amounts are read as Double and narrowed to Float, so precision beyond Float
                    // is lost.
                    val idx4 = getColumnIndexOrThrow(backStackEntry7, "originalAmount")
                    // processingAmount, usdAmount and convertedUsdAmount are checked with isNull
                    // first. originalAmount is read without that check.
                    val idx5 = getColumnIndexOrThrow(backStackEntry7, "processingAmount")
                    val idx6 = getColumnIndexOrThrow(backStackEntry7, "usdAmount")
                    val idx7 = getColumnIndexOrThrow(backStackEntry7, "convertedUsdAmount")
                    val idx8 = getColumnIndexOrThrow(backStackEntry7, "status")
                    val idx9 = getColumnIndexOrThrow(backStackEntry7, "transactionId")
                    val idx10 = getColumnIndexOrThrow(backStackEntry7, "processing")
                    val idx11 = getColumnIndexOrThrow(backStackEntry7, "createdAt")
                    val idx12 = getColumnIndexOrThrow(backStackEntry7, "payMethod")
                    val idx13 = getColumnIndexOrThrow(backStackEntry7, "orderExtras")
                    // Only the first matching order is mapped; no match returns null.
                    return if (backStackEntry7.step()) {
                        OrderEntity(
                            orderId = backStackEntry7.getText(idx0),
                            ssid = backStackEntry7.getText(idx1),
                            productId = backStackEntry7.getText(idx2),
                            productName = backStackEntry7.getText(idx3),
                            originalAmount = backStackEntry7.getDouble(idx4).toFloat(),
                            processingAmount = if (backStackEntry7.isNull(idx5)) null else backStackEntry7.getDouble(idx5).toFloat(),
                            usdAmount = if (backStackEntry7.isNull(idx6)) null else backStackEntry7.getDouble(idx6).toFloat(),
                            convertedUsdAmount = if (backStackEntry7.isNull(idx7)) null else backStackEntry7.getDouble(idx7).toFloat(),
                            status = backStackEntry7.getText(idx8),
                            transactionId = backStackEntry7.getText(idx9),
                            processing = backStackEntry7.getText(idx10),
                            createdAt = backStackEntry7.getLong(idx11),
                            payMethod = backStackEntry7.getText(idx12),
                            orderExtras = backStackEntry7.getText(idx13)
                        )
                    } else null
                } finally {
                    backStackEntry7.close()
                }
            }
            19 -> {
                val connection10 = input as SQLiteConnection
                val backStackEntry8 = connection10.prepare("SELECT * FROM Servers WHERE ip = ?")
                try {
                    backStackEntry8.bindText(1, argument)
                    val idx0 = getColumnIndexOrThrow(backStackEntry8, "ip")
                    val idx1 = getColumnIndexOrThrow(backStackEntry8, "guid")
                    val idx2 = getColumnIndexOrThrow(backStackEntry8, "city")
                    val idx3 = getColumnIndexOrThrow(backStackEntry8, "country")
                    val idx4 = getColumnIndexOrThrow(backStackEntry8, "countryName")
                    val idx5 = getColumnIndexOrThrow(backStackEntry8, "hoster")
                    val idx6 = getColumnIndexOrThrow(backStackEntry8, "obsKey")
                    val idx7 = getColumnIndexOrThrow(backStackEntry8, "config")
                    val idx8 = getColumnIndexOrThrow(backStackEntry8, "group")
                    val idx9 = getColumnIndexOrThrow(backStackEntry8, "subtype")
                    val idx10 = getColumnIndexOrThrow(backStackEntry8, "isVip")
                    val idx11 = getColumnIndexOrThrow(backStackEntry8, "isFree")
                    val idx12 = getColumnIndexOrThrow(backStackEntry8, "isPersonal")
                    val idx13 = getColumnIndexOrThrow(backStackEntry8, "optimal")
                    val idx14 = getColumnIndexOrThrow(backStackEntry8, "isRunning")
                    val idx15 = getColumnIndexOrThrow(backStackEntry8, "radius")
                    val idx16 = getColumnIndexOrThrow(backStackEntry8, "isTrial")
                    val idx17 = getColumnIndexOrThrow(backStackEntry8, "load")
                    return if (backStackEntry8.step()) {
                        // Arguments are positional, so their order must follow the ServerEntity
                        // constructor's parameter order exactly. Reordering the column lookups
                        // above would swap fields silently.
                        ServerEntity(
                            backStackEntry8.getText(idx0),
                            backStackEntry8.getText(idx1),
                            backStackEntry8.getText(idx2),
                            backStackEntry8.getText(idx3),
                            backStackEntry8.getText(idx4),
                            backStackEntry8.getText(idx5),
                            backStackEntry8.getText(idx6),
                            backStackEntry8.getText(idx7),
                            backStackEntry8.getText(idx8),
                            backStackEntry8.getText(idx9),
                            backStackEntry8.getLong(idx10).toInt() != 0,
                            backStackEntry8.getLong(idx11).toInt() != 0,
                            backStackEntry8.getLong(idx12).toInt() != 0,
                            backStackEntry8.getLong(idx13).toInt() != 0,
                            backStackEntry8.getLong(idx14).toInt() != 0,
                            backStackEntry8.getLong(idx15).toInt() != 0,
                            backStackEntry8.getLong(idx16).toInt() != 0,
                            backStackEntry8.getLong(idx17).toInt()
                        )
                    } else null
                } finally {
                    backStackEntry8.close()
                }
            }
            20 -> {
                val connection11 = input as SQLiteConnection
                // This is the keyValuePairs table with bytes and type columns, not the
                // KeyValuePair table read in cases 11 to 15.
                val backStackEntry9 = connection11.prepare("SELECT * FROM keyValuePairs WHERE `key` = ?")
                try {
                    backStackEntry9.bindText(1, argument)
                    val idx0 = getColumnIndexOrThrow(backStackEntry9, "key")
                    val idx1 = getColumnIndexOrThrow(backStackEntry9, "bytes")
                    val idx2 = getColumnIndexOrThrow(backStackEntry9, "type")
                    return if (backStackEntry9.step()) {
                        // type stays a Long here, unlike valueType in case 13, which is narrowed
                        // to Int.
                        KeyValueRecord(
                            backStackEntry9.getText(idx0),
                            backStackEntry9.getBlob(idx1),
                            backStackEntry9.getLong(idx2)
                        )
                    } else null
                } finally {
                    backStackEntry9.close()
                }
            }
            21 -> {
                val connection12 = input as SQLiteConnection
                val backStackEntry10 = connection12.prepare("DELETE FROM keyValuePairs WHERE `key` = ?")
                try {
                    backStackEntry10.bindText(1, argument)
                    backStackEntry10.step()
                    // Returns Unit instead of a changed-row count, unlike the delete in case 12.
                    return Unit
                } finally {
                    backStackEntry10.close()
                }
            }
            22 -> {
                val connection13 = input as SQLiteConnection
                // Same query and mapping as case 20.
                val backStackEntry11 = connection13.prepare("SELECT * FROM keyValuePairs WHERE `key` = ?")
                try {
                    backStackEntry11.bindText(1, argument)
                    val idx0 = getColumnIndexOrThrow(backStackEntry11, "key")
                    val idx1 = getColumnIndexOrThrow(backStackEntry11, "bytes")
                    val idx2 = getColumnIndexOrThrow(backStackEntry11, "type")
                    return if (backStackEntry11.step()) {
                        KeyValueRecord(
                            backStackEntry11.getText(idx0),
                            backStackEntry11.getBlob(idx1),
                            backStackEntry11.getLong(idx2)
                        )
                    } else null
                } finally {
                    backStackEntry11.close()
                }
            }
            23 -> {
                val connection14 = input as SQLiteConnection
                val backStackEntry12 = connection14.prepare("SELECT * FROM websites WHERE url = ?")
                try {
                    backStackEntry12.bindText(1, argument)
                    val idx0 = getColumnIndexOrThrow(backStackEntry12, "url")
                    val idx1 = getColumnIndexOrThrow(backStackEntry12, "icon_url")
                    val idx2 = getColumnIndexOrThrow(backStackEntry12, "title")
                    val idx3 = getColumnIndexOrThrow(backStackEntry12, "added_at")
                    return if (backStackEntry12.step()) {
                        // icon_url and title may be NULL and map to null. url and added_at are
                        // read without a null check.
                        WebsiteEntity(
                            url = backStackEntry12.getText(idx0),
                            iconUrl = if (backStackEntry12.isNull(idx1)) null else backStackEntry12.getText(idx1),
                            title = if (backStackEntry12.isNull(idx2)) null else backStackEntry12.getText(idx2),
                            addedAt = backStackEntry12.getLong(idx3)
                        )
                    } else null
                } finally {
                    backStackEntry12.close()
                }
            }
            else -> {
                val connection15 = input as SQLiteConnection
                // Reached for index 24 and for every index not matched above.
                val backStackEntry13 = connection15.prepare("DELETE FROM websites WHERE url = ?")
                try {
                    backStackEntry13.bindText(1, argument)
                    backStackEntry13.step()
                    return Unit
                } finally {
                    backStackEntry13.close()
                }
            }
        }
    }
}
