/*
 * Acts as a one-argument function whose behaviour is fixed by the constructor used. The (flag,
 * ref, ref) constructor sets mode 0, which passes its three stored values and the incoming
 * SignUpState to BaseSignUpVM.reduceState and returns the result. The (String, Boolean, list)
 * constructor sets mode 1, which treats the argument as an SQLiteConnection, runs the stored SQL
 * with the flag and list values bound, and maps the first row to a ServerEntity or returns null.
 * firstArg and secondArg are typed Serializable because they hold different kinds per mode.
 */
package com.free.vpn.proxy.hotspot

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.free.vpn.proxy.hotspot.data.storage.db.entity.ServerEntity
import com.free.vpn.proxy.hotspot.ui.signup.BaseSignUpVM
import java.io.Serializable
import kotlin.jvm.internal.Ref

// mode 0 forwards to the sign-up state handler, mode 1 runs the server query
class ServerQueryFunction : Function1<Any?, Any?> {
    /**
     * Set only by the constructors: 0 for the reducer path, 1 for the query path.
     */
    val mode: Int
    /**
     * Holds the SQL text in mode 1 or the first Ref in mode 0; secondArg likewise holds the list
     * of values to bind or the second Ref, and invoke casts both back by mode.
     */
    val firstArg: Serializable
    val flag: Boolean
    val secondArg: Serializable

    constructor(
        str: String,
        flag1: Boolean,
        arrayList: ArrayList<String>
    ) : super() {
        mode = 1
        firstArg = str
        flag = flag1
        secondArg = arrayList
    }

    /**
     * The Ref parameter named flag is stored in firstArg, while the Boolean flag2 goes into the
     * flag field.
     */
    constructor(
        flag2: Boolean,
        flag: Ref.ObjectRef<*>,
        code: Ref.ObjectRef<*>
    ) : super() {
        mode = 0
        this.flag = flag2
        firstArg = flag
        secondArg = code
    }

    override fun invoke(p0: Any?): Any? {
        when (mode) {
            0 -> {
                // The casts assume the mode-0 layout; p0 must be a SignUpState or
                // ClassCastException is thrown.
                return BaseSignUpVM.reduceState(
                    flag, firstArg as Ref.ObjectRef<*>, secondArg as Ref.ObjectRef<*>, p0 as SignUpState
                )
            }
            else -> {
                val str = firstArg as String
                val ipSet = secondArg as ArrayList<String>
                val connection = p0 as SQLiteConnection
                // The statement is prepared on every call and closed in the finally block, even
                // when binding, column lookup or reading throws.
                val stmt: SQLiteStatement = connection.prepare(str)
                try {
                    // Parameter 1 is the flag as 0 or 1, and list entries follow from index 2 in
                    // list order. For example flag true with ["a", "b"] binds 1→1, 2→"a", 3→"b",
                    // so the SQL needs exactly 1 + list size placeholders in that order.
                    stmt.bindLong(1, if (flag) 1L else 0L)
                    var _argIndex = 2
                    for (_item: String in ipSet) {
                        stmt.bindText(_argIndex, _item)
                        _argIndex++
                    }
                    // Columns are found by name in the result, so their order in the SQL does not
                    // matter, but any missing column makes getColumnIndexOrThrow throw before a
                    // row is read.
                    val _columnIndexOfIp: Int = getColumnIndexOrThrow(stmt, "ip")
                    val _columnIndexOfGuid: Int = getColumnIndexOrThrow(stmt, "guid")
                    val _columnIndexOfCity: Int = getColumnIndexOrThrow(stmt, "city")
                    val _columnIndexOfCountry: Int = getColumnIndexOrThrow(stmt, "country")
                    val _columnIndexOfCountryName: Int = getColumnIndexOrThrow(stmt, "countryName")
                    val _columnIndexOfHoster: Int = getColumnIndexOrThrow(stmt, "hoster")
                    val _columnIndexOfObsKey: Int = getColumnIndexOrThrow(stmt, "obsKey")
                    val _columnIndexOfConfig: Int = getColumnIndexOrThrow(stmt, "config")
                    val _columnIndexOfGroup: Int = getColumnIndexOrThrow(stmt, "group")
                    val _columnIndexOfSubtype: Int = getColumnIndexOrThrow(stmt, "subtype")
                    val _columnIndexOfIsVip: Int = getColumnIndexOrThrow(stmt, "isVip")
                    val _columnIndexOfIsFree: Int = getColumnIndexOrThrow(stmt, "isFree")
                    val _columnIndexOfIsPersonal: Int = getColumnIndexOrThrow(stmt, "isPersonal")
                    val _columnIndexOfOptimal: Int = getColumnIndexOrThrow(stmt, "optimal")
                    val _columnIndexOfIsRunning: Int = getColumnIndexOrThrow(stmt, "isRunning")
                    val _columnIndexOfRadius: Int = getColumnIndexOrThrow(stmt, "radius")
                    val _columnIndexOfIsTrial: Int = getColumnIndexOrThrow(stmt, "isTrial")
                    val _columnIndexOfLoad: Int = getColumnIndexOrThrow(stmt, "load")
                    val _result: ServerEntity?
                    if (stmt.step()) {
                        val _tmpIp: String
                        _tmpIp = stmt.getText(_columnIndexOfIp)
                        val _tmpGuid: String
                        _tmpGuid = stmt.getText(_columnIndexOfGuid)
                        val _tmpCity: String
                        _tmpCity = stmt.getText(_columnIndexOfCity)
                        val _tmpCountry: String
                        _tmpCountry = stmt.getText(_columnIndexOfCountry)
                        val _tmpCountryName: String
                        _tmpCountryName = stmt.getText(_columnIndexOfCountryName)
                        val _tmpHoster: String
                        _tmpHoster = stmt.getText(_columnIndexOfHoster)
                        val _tmpObsKey: String
                        _tmpObsKey = stmt.getText(_columnIndexOfObsKey)
                        val _tmpConfig: String
                        _tmpConfig = stmt.getText(_columnIndexOfConfig)
                        val _tmpGroup: String
                        _tmpGroup = stmt.getText(_columnIndexOfGroup)
                        val _tmpSubtype: String
                        _tmpSubtype = stmt.getText(_columnIndexOfSubtype)
                        // Boolean columns are stored as integers; any nonzero value counts as
                        // true, so 1 and 2 both map to true and only 0 gives false.
                        val _tmpIsVip: Boolean
                        val _tmp_1: Int
                        _tmp_1 = stmt.getLong(_columnIndexOfIsVip).toInt()
                        _tmpIsVip = _tmp_1 != 0
                        val _tmpIsFree: Boolean
                        val _tmp_2: Int
                        _tmp_2 = stmt.getLong(_columnIndexOfIsFree).toInt()
                        _tmpIsFree = _tmp_2 != 0
                        val _tmpIsPersonal: Boolean
                        val _tmp_3: Int
                        _tmp_3 = stmt.getLong(_columnIndexOfIsPersonal).toInt()
                        _tmpIsPersonal = _tmp_3 != 0
                        val _tmpOptimal: Boolean
                        val _tmp_4: Int
                        _tmp_4 = stmt.getLong(_columnIndexOfOptimal).toInt()
                        _tmpOptimal = _tmp_4 != 0
                        val _tmpIsRunning: Boolean
                        val _tmp_5: Int
                        _tmp_5 = stmt.getLong(_columnIndexOfIsRunning).toInt()
                        _tmpIsRunning = _tmp_5 != 0
                        val _tmpRadius: Boolean
                        val _tmp_6: Int
                        _tmp_6 = stmt.getLong(_columnIndexOfRadius).toInt()
                        _tmpRadius = _tmp_6 != 0
                        val _tmpIsTrial: Boolean
                        val _tmp_7: Int
                        _tmp_7 = stmt.getLong(_columnIndexOfIsTrial).toInt()
                        _tmpIsTrial = _tmp_7 != 0
                        val _tmpLoad: Int
                        // load is read as a Long and narrowed with toInt(), which keeps the low 32
                        // bits; values within Int range pass unchanged.
                        _tmpLoad = stmt.getLong(_columnIndexOfLoad).toInt()
                        // Arguments are positional and must follow ServerEntity's constructor
                        // order.
                        _result =
                            ServerEntity(
                                _tmpIp, _tmpGuid, _tmpCity, _tmpCountry, _tmpCountryName, _tmpHoster, _tmpObsKey,
                                _tmpConfig, _tmpGroup, _tmpSubtype, _tmpIsVip, _tmpIsFree, _tmpIsPersonal, _tmpOptimal,
                                _tmpIsRunning, _tmpRadius, _tmpIsTrial, _tmpLoad
                            )
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    stmt.close()
                }
            }
        }
    }
}
