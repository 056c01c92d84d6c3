/*
 * Fetches an order response through the repository, picking the call by the runtime type of
 * clientInfo, and wraps it in a CreateOrderResponse together with the request, context, model,
 * payment methods and step. The outcome is always passed to AppFlows.removeItem, and failures also
 * go to the log and analytics. Afterwards the original error is rethrown, or the response is
 * logged and checked. A response that does not report success ends in IllegalStateException, so a
 * caller only ever receives a successful response.
 */
package com.free.vpn.proxy.hotspot

import com.superior.billing.impl.data.model.processing.v2.engine.CreateStepConfigResponse.HttpStep.HttpStepResponseKeys as ParamHolderB
import io.ktor.util.reflect.TypeInfo
import java.util.concurrent.CancellationException
import kotlin.reflect.typeOf

class CreateOrderUseCase(
    private val analytics: Tagged2,
    private val repository: BrowserConfigRepository,
    private val step: ParamHolderB,
    private val payMethods: Map<*, *>,
) {

    suspend fun createOrder(
        request: ActionRequest,
        processingModel: ProcessingModel,
        clientInfo: ClientInfo,
        actionContext: ActionContext
    ): CreateOrderResponse {
        // Branches are tested in order, so the specific request types win before the else branch,
        // which treats clientInfo as a plain URL source.
        val result: Result<OrderResponseV2?> = when (clientInfo) {
            is QueryRequest -> repository.fetchByQuery(
                query = clientInfo,
                attributeType = TypeInfo(
                    OrderResponseV2::class,
                    try {
                        // If typeOf throws, the TypeInfo keeps only the class and gets a null
                        // Kotlin type instead of failing the call.
                        typeOf<OrderResponseV2>()
                    } catch (e: Throwable) {
                        null
                    }
                )
            )
            is OrderRequestV2Get -> repository.fetchJson(
                url = clientInfo.url,
                attributeType = TypeInfo(
                    OrderResponseV2::class,
                    try {
                        typeOf<OrderResponseV2>()
                    } catch (e: Throwable) {
                        null
                    }
                ),
                payload = clientInfo.params,
                headers = clientInfo.headers,
            )
            is OrderRequest2 -> repository.fetchEndpoint(
                request = clientInfo,
                attributeType = TypeInfo(
                    OrderResponseV2::class,
                    try {
                        typeOf<OrderResponseV2>()
                    } catch (e: Throwable) {
                        null
                    }
                )
            )
            else -> {
                // Fresh empty maps mean this fallback request sends no payload and no headers.
                val urlSrc = clientInfo.url
                val params = mutableMapOf<String, String>()
                val srServers = mutableMapOf<String, String>()
                repository.fetchJson(
                    url = urlSrc,
                    attributeType = TypeInfo(
                        OrderResponseV2::class,
                        try {
                            typeOf<OrderResponseV2>()
                        } catch (e: Throwable) {
                            null
                        }
                    ),
                    payload = params,
                    headers = srServers
                )
            }
        }

        // A successful but null body makes data!! throw NullPointerException. Result.map rethrows
        // exceptions from its transform, so that error escapes here and skips the failure
        // reporting below.
        val mappedResult = result.map { data ->
            CreateOrderResponse(request, actionContext, processingModel, payMethods, data!!, step)
        }

        // On success the item id is the url and its type is Url; otherwise the id is the message
        // and its type is Text.
        mappedResult.onSuccess {
            AppFlows.removeItem(
                OrderItem(
                    value = """
                        |${title("Create order response success").colored("#FF3CB043")}
                        |${label("Status")}: ${if (it.isSuccess()) "success".colored("#FF3CB043") else "error".colored("#880808")}
                        |${label("Url")}: ${it.url}
                        |${label("Message")}: ${it.message()}
                        |${it.details()}
                    """.trimMargin(),
                    id = if (it.isSuccess()) it.url else it.message(),
                    type = if (it.isSuccess()) MessageType.Url else MessageType.Text
                )
            )
        }
        // The failure item holds only text: the error and its full stack trace.
        mappedResult.onFailure {
            AppFlows.removeItem(
                OrderItem(
                    """
                        |${title("Create order response error").colored("#880808")}
                        |${label("Error")}: $it
                        |${label("Stacktrace")}: ${it.stackTraceToString()}
                    """.trimMargin()
                )
            )
        }

        // A null error message is sent to analytics as an empty string.
        mappedResult.exceptionOrNull()?.let { error ->
            LogHelper.log(
                AppScopes.defaultValue,
                "ResponseError: ${error.message}"
            )

            MiscUtils.logEvent(
                analytics,
                event = "CreateOrderResponseError",
                message = error.message ?: ""
            )
        }

        // Rethrows the repository failure unchanged, after the AppFlows, log and analytics reports
        // have already run.
        val response = mappedResult.getOrThrow()

        LogHelper.log(
            AppScopes.defaultValue,
            "ResponseData: success=${response.isSuccess()}; message=${response.message()}; data=${
                // Reading the url may fail; only cancellation is propagated
                try {
                    response.url
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    null
                }
            }"
        )
        MiscUtils.logEvent(
            analytics,
            event = "CreateOrderResponse",
            detail = response.details(),
            message = response.message()
        )

        // By this point CreateOrderResponse has been logged, so every call that reaches here emits
        // two analytics events.
        if (response.isSuccess()) {
            MiscUtils.logEvent(
                analytics,
                event = "ResponseValidated",
                detail = response.details(),
                message = response.message()
            )
        } else {
            MiscUtils.logEvent(
                analytics,
                event = "ResponseValidationError",
                detail = response.details(),
                message = response.message()
            )
            // The response's own message becomes the exception text, and the response is not
            // returned.
            throw IllegalStateException(response.message())
        }

        return response
    }
}
