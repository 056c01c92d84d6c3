package com.free.vpn.proxy.hotspot

import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.InputStream
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

// caseIndex picks the step; argument is the value captured for steps 2, 4 and 5
class RequestTransformContinuation(
    private val caseIndex: Int,
    private val argument: Any? = null
) {
    /**
     * Arguments are cast without checks, so a wrong type for the chosen step throws
     * ClassCastException. Any caseIndex other than 0 to 4 runs the five-argument function.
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
        val requestBuilder = interceptorBase.request as RequestBuilder
        val headers = requestBuilder.headers
        // The default is added only when Accept is absent, so a value the caller set is kept.
        if (headers.getFirstValue("Accept") == null) {
            requestBuilder.headers.add2("Accept", "*/*")
        }

        val contentType: ContentType? = requestBuilder.contentType()
        // A String with no content type falls back to the text default, while a ByteArray keeps a
        // null type. Any other body type gives null, and the request is left as it is.
        val content: OutgoingContent? = when (p2) {
            is String -> StringBody(p2, contentType ?: DefaultContentTypes.text)
            is ByteArray -> ByteArrayBody(contentType, p2)
            is ChannelEndpoint -> ResponseBodyImpl(interceptorBase, contentType, p2)
            is OutgoingContent -> p2
            is InputStream -> ResponseBodyImpl(requestBuilder, contentType, p2)
            else -> null
        }

        if (content != null) {
            if (content.body() != null) {
                val contentHeaders = requestBuilder.headers
                // The content type was already read into the content above, so the header entry
                // must be dropped only after that read.
                contentHeaders.data.remove("Content-Type")
                TransformLogger.logger.trace(
                    "Transformed with default transformers request body for " + requestBuilder.url + " from " + p2!!::class
                )
                interceptorBase.proceed(content)
            }
        }
        return Unit
    }

    private suspend fun transformStreamBody(interceptorBase: InterceptorBase, typedBody: TypedBody): Any? {
        val typeInfo: TypeAttr = typedBody.type
        val body = typedBody.body

        if (body !is ChannelEndpoint) {
            return Unit
        } else {
            // Only an InputStream target is wrapped. Any other target type, or a body that is not
            // a ChannelEndpoint, passes on untouched.
            if (typeInfo.type == InputStream::class) {
                val channel = body
                val job = (interceptorBase.request as ClientCall).coroutineContext[Job]
                val stream: JsonValue
                val inner = JsonValue(channel, 0)
                stream = JsonValue(inner, 2)
                val transformed = TypedBody(typeInfo, stream)
                interceptorBase.proceed(transformed)
            }
            return Unit
        }
    }

    /**
     * The receiveFailed handlers are dispatched first, and then the original cause is rethrown, so
     * callers still see the failure.
     */
    private suspend fun recoverFromFailure(interceptorBase: InterceptorBase): Any? {
        try {
            val received = interceptorBase.receive()
            received as TypedBody
        } catch (cause: Throwable) {
            val monitor = (argument as ChannelOwner).monitor
            val definition = ClientEvents.receiveFailed
            (interceptorBase.request as ClientCall).response()

            EventDispatch.dispatch((monitor.handlers as HandlerRegistry).lookup(definition))
            throw cause
        }
        return Unit
    }

    /**
     * A read error becomes empty preferences, so the flow goes on with defaults instead of ending
     * with the exception.
     */
    private suspend fun logStoredSessionError(collector: FlowCollector<Preferences>, error: Throwable): Any? {
        Log.e("FirebaseSessionsRepo", "Error reading stored session data.", error)
        collector.emit(emptyPreferences())
        return Unit
    }

    private suspend fun invokeFunction2(interceptorBase: InterceptorBase): Any? {
        (argument as suspend (Any?) -> Any?)(interceptorBase.request)
        return Unit
    }

    /**
     * A null result means no transform applies, and proceed is not called.
     */
    private suspend fun invokeFunction5(interceptorBase: InterceptorBase): Any? {
        val content: OutgoingContent? =
            (argument as suspend (Any?, Any?, Any?, Any?) -> Any?)(
                TransformContext(), interceptorBase.request, interceptorBase.body(),
                (interceptorBase.request as RequestBuilder).attributes.get(RequestAttributeKeys.bodyType) as TypeAttr
            ) as OutgoingContent?
        if (content != null) {
            interceptorBase.proceed(content)
        }
        return Unit
    }
}
