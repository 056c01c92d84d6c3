/*
 * Resumes a suspended coroutine with a callback's argument, interpreting that argument according
 * to kind.
 */
package com.free.vpn.proxy.hotspot

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

import zendesk.support.CommentsResponse

internal class ContinuationResumer(
    private val c: CancellableContinuation<*>,
    private val kind: Int,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        val cc = c as CancellableContinuation<Any?>
        when (kind) {
            // Kinds 0 and 2 check isActive, so a call arriving after cancellation is ignored. The
            // other kinds resume unconditionally.
            0 -> if (cc.isActive) cc.resume(Result.success(p1))

            // Wraps the throwable as a failed Result. A null argument throws NullPointerException
            // instead.
            1 -> cc.resume(Result.failure<Any?>((p1 as Throwable?)!!))

            2 -> if (cc.isActive) cc.resume(p1)

            3 -> cc.resume(
                (p1 as CommentsResponse).comments
            )

            // Logs the error if one is present, then resumes with an empty list either way.
            4 -> {
                (p1 as ApiError?)?.let {
                    Registry.defaultInstance.e(it.toString())
                }
                cc.resume(emptyList<Any?>())
            }

            else -> {
                p1 as ApiError?
                cc.resume(emptyList<Any?>())
            }
        }
    }
}
