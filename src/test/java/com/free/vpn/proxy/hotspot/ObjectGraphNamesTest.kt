package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.atomic.AtomicInteger

class ObjectGraphNamesTest {
    private object NoChannels : ConnectionConfig

    @Test
    fun payment_library_calls_back_once_loaded_and_not_after_cancel() = runBlocking {
        val library = DefaultConnectionManager(Any(), NoChannels)
        val calls = AtomicInteger()
        val waiting = library.updateCredentials { calls.incrementAndGet() }
        val dropped = library.updateCredentials { calls.addAndGet(100) }
        dropped.cancel()
        Thread.sleep(100)
        assertEquals(0, calls.get())
        library.isLoaded.value = true
        withTimeout(2_000) { waiting.join() }
        assertEquals(1, calls.get())
    }
}
