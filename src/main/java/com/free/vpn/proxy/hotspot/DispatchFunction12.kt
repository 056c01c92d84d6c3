package com.free.vpn.proxy.hotspot

import androidx.room.RoomRawQuery
import androidx.sqlite.SQLiteStatement
import io.reactivex.disposables.Disposable
import kotlinx.io.Source

/**
 * One-argument adapter fixed by kind. p1 is cast to the type that kind expects, so a wrong
 * argument throws ClassCastException.
 */
class DispatchFunction12(val delegate: Function1<*, *>, val kind: Int
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // The Rx consumer a view model hands its function as: the disposable goes to it.
                (delegate as Function1<Any?, Any?>)(p1 as Disposable)
            }
            1 -> {
                // Hands every remaining byte of the buffer to the delegate.
                val data = p1 as Source
                while (true) {
                    // An empty buffer returns true at once without calling the delegate.
                    if (data.exhausted()) return true
                    (delegate as Function1<Any?, Any?>)(data.readByte())
                }
            }
            2 -> {
                // kotlinx.coroutines' check of an exception copy: the copy made by the delegate is
                // kept only when its message matches, and a failing constructor gives null.
                val exception = p1 as Throwable
                runCatching {
                    val copy = (delegate as Function1<Any?, Any?>)(exception) as Throwable
                    if (exception.message != copy.message && copy.message != exception.toString()) null else copy
                }.getOrNull()
            }
            else -> {
                RoomRawQuery("", delegate as (SQLiteStatement) -> Unit).getBindingFunction()(p1 as SQLiteStatement)
            }
        }
    }
}
