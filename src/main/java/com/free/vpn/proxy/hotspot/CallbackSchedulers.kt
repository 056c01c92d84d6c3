package com.free.vpn.proxy.hotspot

import android.os.Handler
import android.os.Looper
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** Rx results are handled on the main thread. */
object CallbackSchedulers {
    private val main: Scheduler by lazy {
        val handler = Handler(Looper.getMainLooper())
        Schedulers.from { handler.post(it) }
    }

    fun get(): Scheduler = main
}
