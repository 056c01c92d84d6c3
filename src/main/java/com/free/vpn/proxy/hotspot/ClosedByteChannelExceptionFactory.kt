/*
 * Wraps the ClosedByteChannelException constructor that takes a cause as a one-argument function,
 * with a single shared instance for callers.
 */
package com.free.vpn.proxy.hotspot

import io.ktor.utils.io.ClosedByteChannelException
import kotlin.jvm.internal.FunctionReferenceImpl

class ClosedByteChannelExceptionFactory(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Throwable?) -> Any? {
    /**
     * The cause may be null and is passed through as given.
     */
    override fun invoke(v: Throwable?): ClosedByteChannelException = ClosedByteChannelException(v)

    companion object {
        // Arity 1 and the constructor signature describe a reference to the cause-taking
        // constructor.
        @JvmField
        val instance = ClosedByteChannelExceptionFactory(
            1,
            ClosedByteChannelException::class.java,
            "<init>",
            "<init>(Ljava/lang/Throwable;)V",
            0,
        )
    }
}
