package com.free.vpn.proxy.hotspot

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
        val builder = RequestBuilder()
        builder.setUrl(url)
        builder.accept(MediaTypes.defaultType)
        headers.forEach { (k, v) -> builder.header(k, v) }
        body.forEach { (k, v) -> builder.parameter(k, v) }
        builder.method = RequestMethods.plain
        // If execute or readBody throws, the catch clauses below handle it.
        Result.success(PreparedRequest(builder, holder.client).execute().readBody())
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

/** Submits [headers] as form fields, applies [body] in the request block and maps the read response body. */
internal suspend fun sendMapBodyWithConfig(
    holder: ClientHolder,
    url: String,
    headers: Map<String, String>,
    body: Map<String, String>,
) = mapResult(
    try {
        val fields = MultiValueStore(5)
        // Here the headers map fills the form fields. Body entries are set as parameters inside
        // the request block.
        headers.forEach { (k, v) -> fields.append(k, v) }
        val formFields = FormFields(fields.values)
        Result.success(
            holder.client.sendForm(url, formFields) {
                body.forEach { (k, v) -> parameter(k, v) }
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
        val builder = RequestBuilder()
        builder.method = RequestMethods.withBody
        builder.setUrl(url)
        val mediaType = MediaTypes.defaultType
        builder.accept(mediaType)
        builder.contentType(mediaType)
        headers.forEach { (k, v) -> builder.parameter(k, v) }
        builder.setBody(body)
        // The runtime type may be unavailable; the descriptor then carries no KType.
        val bodyType: KType? = try {
            typeOf<String>()
        } catch (e: Throwable) {
            null
        }
        // The descriptor pairs String::class with bodyType, which is null when typeOf failed.
        builder.setAttributeType(TypeDescriptor(String::class, bodyType))
        builder.method = RequestMethods.withBody
        Result.success(PreparedRequest(builder, holder.client).execute().readBody())
    } catch (e: CancellationException) {
        // Timeouts become failures; any other cancellation is rethrown.
        if (e !is TimeoutCancellationException) throw e
        Result.failure(e)
    } catch (e: Throwable) {
        Result.failure(e)
    },
)
