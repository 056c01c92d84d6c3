package com.free.vpn.proxy.hotspot

import androidx.sqlite.SQLiteConnection
import io.reactivex.Single

/** A function of one value with two captured values; kind selects the body. */
class ConnectionAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any) -> Any {
    // Kind 14: the checked state of the order (first) that ActivityHost (second) asked for,
    // handed on as the Single that requestOrderStatus returns. Kind 21: the settings DAO (first)
    // upserts the record (second) on the connection.
    override fun invoke(value: Any): Any = when (kind) {
        21 -> (first as SettingsDaoImpl).upsertAdapter.upsert(value as SQLiteConnection, second as KeyValueRecord?)
        else -> Single.just(value as MainVmState)
    }
}
