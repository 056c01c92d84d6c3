package com.free.vpn.proxy.hotspot

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText

/** The outcome of a request as the payment library's clients report it: [ApiSuccess] or [Failure]. */
internal fun mapResult(result: Result<Any?>): ApiResult = result.fold({ ApiSuccess(it) }, { Failure(it) })

/** Status code and body text of this response. */
internal suspend fun HttpResponse.readBody(): HttpResult = HttpResult(status.value, bodyAsText())
