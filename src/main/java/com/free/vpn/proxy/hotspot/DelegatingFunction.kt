package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Wraps another DelegatingFunction or a cancel function. cancel() follows the chain until a
 * cancel function runs.
 */
internal class DelegatingFunction : FunctionAdapter {
    // 0 wraps another DelegatingFunction, 1 wraps a cancel function
    private val kind: Int
    private val delegate: Any

    constructor(delegate: DelegatingFunction) {
        kind = 0
        this.delegate = delegate
    }

    constructor(function: () -> Unit) {
        kind = 1
        delegate = function
    }

    fun cancel() {
        when (kind) {
            0 -> (delegate as DelegatingFunction).cancel()
            else -> (delegate as () -> Unit).invoke()
        }
    }

    override fun getFunctionDelegate(): Function<*> = when (kind) {
            // Kind 0 is exposed as a reference to the wrapped cancel(), so equality depends on the
            // wrapped instance.
            0 -> FunctionReferenceImpl(0, delegate as DelegatingFunction, DelegatingFunction::class.java, "cancel", "cancel()V", 0)
            else -> delegate as () -> Unit
        }

    override fun equals(other: Any?): Boolean {
        return when (kind) {
            0 -> other is DelegatingFunction && getFunctionDelegate() == other.getFunctionDelegate()
            else -> other is DelegatingFunction && (delegate as () -> Unit) == other.getFunctionDelegate()
        }
    }
    /**
     * Hashes the same delegate that equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int {
        return when (kind) {
            0 -> getFunctionDelegate().hashCode()
            else -> (delegate as () -> Unit).hashCode()
        }
    }
}
