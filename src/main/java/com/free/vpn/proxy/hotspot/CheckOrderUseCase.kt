/*
 * Checks a payment order's status by reporting the check to analytics, fetching the order response
 * through the repository according to the request's kind, and wrapping it in a ProcessingResult
 * with the use case's step keys and pay methods. Success and failure each push a formatted text
 * message to AppFlows and log analytics events. A failure is then rethrown to the caller.
 */
package com.free.vpn.proxy.hotspot

import com.superior.billing.impl.data.model.processing.v2.engine.CheckStepConfigResponse.HttpCheckStep.HttpStepResponseKeys as ParamHolderA
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf

class CheckOrderUseCase(
    val analytics: Tagged2,
    val repository: BrowserConfigRepository,
    val step: ParamHolderA,
    val payMethods: Map<*, *>,
) {

    /**
     * Returns the wrapped response only on success. A fetch error or a null body escapes from
     * getOrThrow after the error message and event have been sent.
     */
    suspend fun checkOrderStatus(
        context: ActionRequest,
        paymentSystem: ProcessingModel,
        orderInfo: ClientInfo,
        createOrderRecord: ActionContext,
        includeUrl: Boolean

    ): ProcessingResult {
        // The request URL is what analytics records as the provider.
        val provider = orderInfo.url

        (analytics as AnalyticsReporter).trackOrderStatusCheck(context, paymentSystem, provider, includeUrl)

        // If building the reflected type fails, the TypeInfo carries only the class and its
        // reified type is null.
        val type = TypeInfo(OrderResponseV2::class, runCatching { typeOf<OrderResponseV2>() }.getOrNull())
        // Each request kind picks its own repository call. An unknown kind falls back to a plain
        // JSON fetch of its URL with no params or headers.
        val result4: Result<OrderResponseV2?> = when (orderInfo) {
            is OrderRequest2 -> repository.fetchEndpoint(orderInfo, type)
            is OrderRequestV2Get -> repository.fetchJson(orderInfo.url, type, orderInfo.params, orderInfo.headers)
            is QueryRequest -> repository.fetchByQuery(orderInfo, type)
            else -> repository.fetchJson(orderInfo.url, type, emptyMap(), emptyMap())
        }

        // A null parsed body makes !! throw, and mapCatching turns that into a failed result
        // instead of letting it escape here.
        val mapped = result4.mapCatching { parsed ->
            ProcessingResult(
                context,
                createOrderRecord,
                paymentSystem,
                payMethods,
                parsed!!,
                step,
            )
        }

        if (mapped.isSuccess) {
            val res = mapped.getOrThrow()
            val message = """
                    |${title("Check order response success").colored("#FF3CB043")}
                    |${label("Status")}: ${
                        if (res.isSuccessful()) "success".colored("#FF3CB043") else "error".colored(
                            "#880808"
                        )
                    }
                    |${label("Message")}: ${res.message()}
                    |${label("TradeState")}: ${res.tradeState()}
                    |${label("TransactionId")}: ${res.transactionId()}
                    |${res.details()}
                """.trimMargin()
            // A successful result is keyed by its transaction id, an unsuccessful one by its
            // details text.
            AppFlows.push(
                OrderItem(
                    value = message,
                    id = if (res.isSuccessful()) res.transactionId() else res.details(),
                    type = MessageType.Text,
                )
            )
        }

        if (mapped.exceptionOrNull() != null) {
            val message = """
                    |${title("Check order response error").colored("#880808")}
                    |${label("Error")}: ${mapped.exceptionOrNull()?.toString()}
                    |${label("Stacktrace")}: ${mapped.exceptionOrNull()?.stackTraceToString()}
                """.trimMargin()
            AppFlows.push(OrderItem(message))
        }

        // Аналитика после проверки
        mapped.exceptionOrNull()?.let { err ->
            MiscUtils.logEvent(
                analytics,
                "OrderStatusResponseError",
                message = err.message ?: "",
            )
        }
        // On failure getOrThrow rethrows here, so the success and validation events below are only
        // logged for a parsed response.
        mapped.getOrThrow().let { orderResponse ->
            MiscUtils.logEvent(
                analytics,
                "OrderStatusResponseSuccess",
                orderResponse.details(),
                orderResponse.message(),
            )

            MiscUtils.logEvent(
                analytics,
                event = if (orderResponse.isSuccessful()) "OrderStatusResponseValidationSuccess" else "OrderStatusResponseValidationError",
                detail = orderResponse.details(),
                message = orderResponse.message(),
            )
        }

        return mapped.getOrThrow()
    }
}
