package com.free.vpn.proxy.hotspot

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The query executor of a Room database: a fixed pool of the given number of threads. */
class DatabaseExecutor(threads: Int) : Executor {
    private val pool = Executors.newFixedThreadPool(threads)

    override fun execute(command: Runnable) {
        pool.execute(command)
    }
}
