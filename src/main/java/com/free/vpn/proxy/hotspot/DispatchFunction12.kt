package com.free.vpn.proxy.hotspot

import androidx.room.RoomRawQuery
import androidx.sqlite.SQLiteStatement
import com.free.vpn.proxy.hotspot.ui.base.BaseViewModel
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.internal.b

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
                BaseViewModel.handleDisposable(delegate, p1 as Disposable)
            }
            1 -> {
                // Hands every remaining byte of the buffer to the delegate.
                val data = p1 as ByteBuffer3
                while (true) {
                    // An empty buffer returns true at once without calling the delegate.
                    if (data.isExhausted()) return true
                    (delegate as Function1<Any?, Any?>)(data.readByte())
                }
            }
            2 -> {
                b(delegate, p1 as Throwable)
            }
            else -> {
                RoomRawQuery.b(delegate, p1 as SQLiteStatement)
            }
        }
    }
}
