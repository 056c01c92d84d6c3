/*
 * Performs single steps of an HTTP client pipeline, selected by caseIndex: shaping an outgoing
 * request body, wrapping a response channel as an InputStream, reporting receive failures,
 * recovering from a failed preferences read, and calling a captured suspend function. Each step
 * gets the interceptor (or a flow collector) and an optional subject from invoke. It either hands
 * a replacement to proceedWith or returns Unit, leaving the subject unchanged. The captured
 * argument must be a ChannelOwner for step 2 and a suspend function of matching arity for steps 4
 * and 5.
 */
package com.free.vpn.proxy.hotspot

import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import io.ktor.client.utils.HttpResponseReceiveFail
import io.ktor.client.utils.HttpResponseReceiveFailed
import io.ktor.http.ContentType
import io.ktor.http.content.ByteArrayContent
import io.ktor.http.content.OutgoingContent
import io.ktor.http.content.TextContent
import io.ktor.http.contentType
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.io.InputStream
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

// caseIndex picks the step; argument is the value captured for steps 2, 4 and 5
class RequestTransformContinuation(
    private val caseIndex: Int,
    private val argument: Any? = null
) {
    /**
     * Any caseIndex other than 0 to 4 falls to the last branch, so 5 or 9 both run
     * invokeFunction5; p1 and p2 are cast per branch, and a mismatched type throws
     * ClassCastException.
     */
    suspend fun invoke(p1: Any?, p2: Any?): Any? =
        when (caseIndex) {
            0 -> transformRequestBody(p1 as InterceptorBase, p2)
            1 -> transformStreamBody(p1 as InterceptorBase, p2 as TypedBody)
            2 -> recoverFromFailure(p1 as InterceptorBase)
            3 -> logStoredSessionError(p1 as FlowCollector<Preferences>, p2 as Throwable)
            4 -> invokeFunction2(p1 as InterceptorBase)
            else -> invokeFunction5(p1 as InterceptorBase)
        }

    private suspend fun transformRequestBody(interceptorBase: InterceptorBase, p2: Any?): Any? {
        val requestBuilder = interceptorBase.context as RequestBuilder
        val headers = requestBuilder.headers
        // A caller-set Accept header is kept; only a missing one gets the wildcard.
        if (headers["Accept"] == null) {
            requestBuilder.headers.append("Accept", "*/*")
        }

        val contentType: ContentType? = requestBuilder.contentType()
        // The subject's runtime type picks the wrapper: for example a String with no Content-Type
        // on the builder becomes plain-text content, while any unlisted type gives null and is
        // left alone.
        val content: OutgoingContent? = when (p2) {
            is String -> TextContent(p2, contentType ?: ContentType.Text.Plain)
            is ByteArray -> ByteArrayContent(p2, contentType)
            is ByteReadChannel -> ResponseBodyImpl(interceptorBase, contentType, p2)
            is OutgoingContent -> p2
            is InputStream -> ResponseBodyImpl(requestBuilder, contentType, p2)
            else -> null
        }

        if (content != null) {
            // Content is forwarded only when it reports a content type; otherwise the method falls
            // through to Unit and the subject stays unchanged.
            if (content.contentType != null) {
                val contentHeaders = requestBuilder.headers
                // The builder's Content-Type header is removed because the content object now
                // carries the type itself.
                contentHeaders.remove("Content-Type")
                TransformLogger.logger.trace(
                    "Transformed with default transformers request body for " + requestBuilder.url + " from " + p2!!::class
                )
                interceptorBase.proceedWith(content)
            }
        }
        return Unit
    }

    private suspend fun transformStreamBody(interceptorBase: InterceptorBase, typedBody: TypedBody): Any? {
        val typeInfo: TypeAttr = typedBody.expectedType
        val body = typedBody.response

        if (body !is ByteReadChannel) {
            return Unit
        } else {
            // Only an InputStream target is wrapped. Any other target type, or a body that is not
            // a ByteReadChannel, passes on untouched.
            if (typeInfo.type == InputStream::class) {
                val channel = body
                val call = interceptorBase.context as ClientCall
                // The call's Job is passed to toInputStream so the blocking reader is tied to the
                // call's lifetime.
                val job = call.coroutineContext[Job]
                val stream: InputStream
                val inner = channel.toInputStream(job)
                // Closing the stream also completes the response, so the call's resources are freed.
                stream = object : InputStream() {
                    override fun read(): Int = inner.read()
                    override fun read(b: ByteArray, off: Int, len: Int): Int = inner.read(b, off, len)
                    override fun available(): Int = inner.available()
                    override fun close() {
                        super.close()
                        inner.close()
                        (call.response.coroutineContext[Job] as CompletableJob).complete()
                    }
                }
                val transformed = TypedBody(typeInfo, stream)
                interceptorBase.proceedWith(transformed)
            }
            return Unit
        }
    }

    private suspend fun recoverFromFailure(interceptorBase: InterceptorBase): Any? {
        try {
            val received = interceptorBase.proceed()
            // The cast sits inside try, so a result that is not a TypedBody also raises the
            // failure event below.
            received as TypedBody
        } catch (cause: Throwable) {
            val monitor = (argument as ChannelOwner).monitor
            val definition = HttpResponseReceiveFailed
            val response = (interceptorBase.context as ClientCall).response

            // The failure is published on the captured owner's monitor with the call's response,
            // then rethrown so callers still see the original exception.
            monitor.raise(definition, HttpResponseReceiveFail(response, cause))
            throw cause
        }
        return Unit
    }

    private suspend fun logStoredSessionError(collector: FlowCollector<Preferences>, error: Throwable): Any? {
        Log.e("FirebaseSessionsRepo", "Error reading stored session data.", error)
        // Emitting empty preferences lets the flow continue with defaults after a read error
        // instead of ending with the exception.
        collector.emit(emptyPreferences())
        return Unit
    }

    /**
     * The captured function gets the interceptor's context; its result is discarded and the
     * subject is left as it is.
     */
    private suspend fun invokeFunction2(interceptorBase: InterceptorBase): Any? {
        (argument as suspend (Any?) -> Any?)(interceptorBase.context)
        return Unit
    }

    private suspend fun invokeFunction5(interceptorBase: InterceptorBase): Any? {
        // The captured function receives a fresh TransformContext, the builder context, the
        // current subject and the builder's bodyType; a null result means no conversion and
        // proceedWith is skipped.
        val content: OutgoingContent? =
            (argument as suspend (Any?, Any?, Any?, Any?) -> Any?)(
                TransformContext(), interceptorBase.context, interceptorBase.getSubject(),
                (interceptorBase.context as RequestBuilder).bodyType
            ) as OutgoingContent?
        if (content != null) {
            interceptorBase.proceedWith(content)
        }
        return Unit
    }
}
