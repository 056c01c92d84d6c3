package com.free.vpn.proxy.hotspot

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** Where Rx requests of the view models run. */
object WorkSchedulers {
    val shared: Scheduler = Schedulers.io()
}
