/*
 * Turns a two-argument suspend block into an interceptor step whose role is chosen by kind. Kinds
 * 0 and 1 let the rest of the chain run and, on any throwable, pass a request view and the error
 * to the block. A non-null throwable from the block is rethrown, and null swallows the error.
 * Other kinds give the block the context and a proceed reference, so the block decides whether to
 * continue.
 */
package com.free.vpn.proxy.hotspot

class SuspendWrapper2(
    private val block: suspend (Any?, Any?) -> Any?,
    private val kind: Int,
) : suspend (InterceptorBase, Any?) -> Unit {

    override suspend fun invoke(c: InterceptorBase, subject: Any?) {
        when (kind) {
            0 -> try {
                c.proceed()
            } catch (t: Throwable) {
                // The handler may hand back an error that replaces the caught one
                val error = block((c.context as ClientCall).request, t) as Throwable?
                if (error != null) throw error
            }
            1 -> try {
                c.proceed()
            } catch (t: Throwable) {
                // Unlike kind 0, the block receives a WrappedLogger around the RequestBuilder
                // context rather than the ClientCall's request.
                val request = LoggerHolder.logger.run { WrappedLogger(c.context as RequestBuilder) }
                val error = block(request, t) as Throwable?
                if (error != null) throw error
            }
            else -> block(c.context, c::proceed)
        }
    }

}
