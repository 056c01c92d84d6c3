/*
 * Base for an engine that is both a coroutine scope and closeable. Its context comes from a lazy
 * value, and closing completes that context's job at most once, guarded by an atomic flag.
 */
package com.free.vpn.proxy.hotspot

import java.io.Closeable
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

public abstract class AbstractOkHttpEngine : CoroutineScope, Closeable {
    public val workerLazy: Lazy<Any?> = lazy(EngineLazyInitializer(this, 0))

    public val coroutineContextLazy: Lazy<Any?> = lazy(EngineLazyInitializer(this, 1))

    override val coroutineContext: CoroutineContext
        get() = coroutineContextLazy.value as CoroutineContext

    /**
     * This must stay a volatile Int named closed, because CLOSED_UPDATER finds the field by that
     * name.
     */
    @Volatile
    private var closed: Int = 0

    public override fun close() {
        // The compare-and-set from 0 to 1 admits only the first close call; repeated or concurrent
        // calls do nothing.
        if (CLOSED_UPDATER.compareAndSet(this, 0, 1)) {
            // Reading coroutineContext here builds the lazy context if it was never built.
            // complete() lets child jobs finish rather than cancelling them.
            coroutineContext[Job]?.let { if (it is CompletableJob) it.complete() }
        }
    }

    public companion object {
        @JvmField
        public val CLOSED_UPDATER: AtomicIntegerFieldUpdater<AbstractOkHttpEngine> = AtomicIntegerFieldUpdater.newUpdater(
            AbstractOkHttpEngine::class.java, "closed"
        )
    }
}
