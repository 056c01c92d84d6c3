@file:OptIn(InternalAPI::class)

package com.free.vpn.proxy.hotspot

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.ParametersBuilder
import io.ktor.http.contentType
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.InternalAPI
import kotlin.coroutines.Continuation
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException

/** Sends [headers] and [body] through a prepared request and maps the read response body. */
internal suspend fun sendMapBody(
    holder: ClientHolder,
    url: String,
    headers: Map<String, String>,
    body: Map<String, String>,
) = mapResult(
    try {
        // A fresh builder per call. Header entries become request headers, and body entries are
        // added with parameter.
        val builder = HttpRequestBuilder()
        builder.setUrl(url)
        builder.accept(ContentType.Application.Json)
        headers.forEach { (k, v) -> builder.header(k, v) }
        body.forEach { (k, v) -> builder.parameter(k, v) }
        builder.method = HttpMethod.Get
        // If execute or readBody throws, the catch clauses below handle it.
        Result.success(HttpStatement(builder, holder.client).execute().readBody())
    } catch (e: CancellationException) {
        // Timeouts become failures; any other cancellation is rethrown.
        if (e !is TimeoutCancellationException) throw e
        Result.failure(e)
    } catch (e: Throwable) {
        // This clause comes after the cancellation clause, so only other exceptions and errors
        // reach it. mapResult therefore always receives a Result.
        Result.failure(e)
    },
)

/** Submits [fields] as form fields, sets [headers] as request headers and maps the read response body. */
internal suspend fun sendMapBodyWithConfig(
    holder: ClientHolder,
    url: String,
    fields: Map<String, String>,
    headers: Map<String, String>,
) = mapResult(
    try {
        val builder = ParametersBuilder(5)
        fields.forEach { (k, v) -> builder.append(k, v) }
        val formFields = builder.build()
        Result.success(
            holder.client.submitForm(url, formFields) {
                headers.forEach { (k, v) -> header(k, v) }
            }.readBody(),
        )
    } catch (e: CancellationException) {
        // Timeouts become failures; any other cancellation is rethrown.
        if (e !is TimeoutCancellationException) throw e
        Result.failure(e)
    } catch (e: Throwable) {
        Result.failure(e)
    },
)

/** Sends [body] as a string body with [headers] applied and maps the read response body. */
internal suspend fun sendStringBody(
    holder: ClientHolder,
    url: String,
    headers: Map<String, String>,
    body: String,
) = mapResult(
    try {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Post
        builder.setUrl(url)
        val mediaType = ContentType.Application.Json
        builder.accept(mediaType)
        builder.contentType(mediaType)
        headers.forEach { (k, v) -> builder.header(k, v) }
        builder.setBody(body)
        // The runtime type may be unavailable; the descriptor then carries no KType.
        val bodyType: KType? = try {
            typeOf<String>()
        } catch (e: Throwable) {
            null
        }
        // The descriptor pairs String::class with bodyType, which is null when typeOf failed.
        builder.bodyType = TypeInfo(String::class, bodyType)
        builder.method = HttpMethod.Post
        Result.success(HttpStatement(builder, holder.client).execute().readBody())
    } catch (e: CancellationException) {
        // Timeouts become failures; any other cancellation is rethrown.
        if (e !is TimeoutCancellationException) throw e
        Result.failure(e)
    } catch (e: Throwable) {
        Result.failure(e)
    },
)

/**
 * The request that RequestLambda launches: mode 0 sends [params] as the query of a GET
 * ([sendMapBody]), any other mode as the form fields of a POST ([sendMapBodyWithConfig]), as
 * BrowserConfigRepository's fetchJson and fetchByQuery hand them on.
 */
class RequestCoroutine(
    private val engine: HttpEngine,
    private val url: String,
    private val params: Map<String, Any?>,
    private val headers: Map<String, String>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val mode: Int,
) : suspend () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? = when (mode) {
        0 -> sendMapBody(engine as ClientHolder, url, headers, params as Map<String, String>)
        else -> sendMapBodyWithConfig(engine as ClientHolder, url, params as Map<String, String>, headers)
    }
}
