/*
 * Creates and checks payment orders. startSession maps the chosen pay method to a PaymentFlow. It
 * then tries either one named processing, or the processing groups from highest priority down with
 * the enabled servers as a last resort. checkOrderStatus asks a processing for an order's status,
 * logs and tracks the answer, and on SUCCESS runs the acknowledge and store steps.
 * collectRecentOrders rechecks unpaid orders from the last hour and emits each state to
 * responseFlow, which scope exposes read-only. runLocked and collectRecentOrders take the same
 * mutex, so they never run at the same time.
 */
package com.free.vpn.proxy.hotspot

import com.superior.billing.impl.data.action.order.OrderDao
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ProcessingManager(
    val repository: BrowserConfigRepository,
    val amountCalculator: AmountCalculator,
    val resolver: ProcessingOrchestrator,
    val connection: DefaultConnectivity,
    val appDataResolver: ConfigFetcher,
    val analytics: Tagged2,
    val datafeed: UserDataAnalytics,
    val orderDS: OrderDao,
    internal val preferences: Preferences2
) : ConnectionSource {

    /**
     * No replay means only collectors subscribed at emit time receive a state, and the unbounded
     * extra buffer keeps emit from suspending on slow collectors.
     */
    internal val responseFlow = MutableSharedFlow<MainVmState>(
        replay = 0,
        extraBufferCapacity = Int.Companion.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * Collectors get the read-only view, so states can only be emitted through responseFlow inside
     * this class.
     */
    override val scope: IndexedCollectFlow = IndexedCollectFlow(responseFlow.asSharedFlow())

    /** The library runs without its debug mode here, as OrderRequest's isDebug is always false. */
    override val debugMode = false

    /** The pay channels of the enabled processings that the config's tags allow (TypedFlow kind 6). */
    @Suppress("UNCHECKED_CAST")
    override val configFlow = TypedFlow(repository.flowHolder, this, 6) as Flow<List<PayMethod2>>
    /**
     * The cast fails with ClassCastException if the Preferences2 passed in is not a
     * PreferencesImpl.
     */
    private val preference: FlowAction =
        (preferences as PreferencesImpl).observe(LogHelper.LOG_CATEGORY)
    private fun log(category: LogCategory, message: String) {
        LogHelper.log(category, "ProcessingManager >> $message")
    }

    internal fun logCreateResult(
        category: LogCategory,
        orderRef: String,
        flow: PaymentFlow,
        data: String,
    ) = LogHelper.log(category, "CreateResult: orderRef=$orderRef; flow=${flow.name}; data=$data")

    /**
     * Shared by runLocked and collectRecentOrders, so one must finish before the other starts.
     */
    private val mutex = Mutex()

    /**
     * Builds a record with status "NOTPAY" and the fifth field null. The order id falls back to a
     * generated short id when the request has none.
     */
    internal suspend fun buildNotPayResult(
        userId: String,
        request: OrderRequest,
        processing: ProcessingModel,
    ): ActionRequest {
        // The original, processing, USD and converted USD amounts all come from one calculation on
        // the request's price and currency for this processing.
        val amounts = amountCalculator.calculate(request.price, request.currency, processing)
        val productName = request.productName
        val productId = request.productId
        val flowId = processing.flow.name
        val orderId = request.orderId ?: RequestUtils.generateShortId()
        val processingId = processing.id
        return ActionRequest(
            userId, productId, productName, orderId, null, processingId,
            amounts.originalAmount, amounts.processingAmount, amounts.usdAmount, amounts.convertedUsdAmount,
            request.orderExtras, flowId, "NOTPAY"
        )
    }

    /** Checks the active order under the lock (Java callers, MutexLockContinuation, see it unmangled). */
    @JvmName("runLocked")
    suspend fun runLocked() = mutex.withLock {
        withContext(Dispatchers.Default) {
            return@withContext retryingFetch()
        }
    }

    suspend fun collectRecentOrders(): List<Result<MainVmState>> = mutex.withLock {
        val store = orderDS
        // One hour is 3,600,000 ms, so at now = 10,000,000 the cutoff is 6,400,000.
        val cutoff = System.currentTimeMillis() -
                1.toDuration(DurationUnit.HOURS).inWholeMilliseconds
        val list = withContext(Dispatchers.Default) { store.getNotPaidOrders(cutoff) }
        // Returns with no status checks and no emits when there are no unpaid orders.
        if (list.isEmpty()) return@withLock emptyList()
        val results = list.map { entry ->
            // Up to two attempts per order; cancellations other than timeouts are rethrown
            var attempts = 0
            var result: Result<MainVmState>? = null
            // The first pass always runs because result starts null. For example, if a timeout
            // gives a failure and attempts becomes 1, the second pass returns success and the loop
            // ends. If both passes fail, the second failure is kept.
            while (result == null || result.isFailure) {
                if (attempts >= 2) break
                result = try {
                    val state = checkOrderStatus(entry.toActionRequest(), true)
                    // Only successful checks are emitted; failures appear just in the returned
                    // list.
                    responseFlow.emit(state)
                    Result.success(state)
                } catch (e: CancellationException) {
                    // A non-timeout cancellation propagates out of withLock and stops the checks
                    // of the remaining orders.
                    if (e !is TimeoutCancellationException) throw e
                    Result.failure(e)
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                attempts++
            }
            result!!
        }
        return@withLock results
    }


    suspend fun startSession(
        request: OrderRequest,
        method: PayMethod2,
        processingId: String?,
    ): Result<Any?> {
        // A fresh lowercase UUID tags every log line of this session.
        val sessionId = UUID.randomUUID().toString().lowercase()
        AppFlows.archivedFlow.value = emptyList()
        val text = "\n            |${ContextUtils.formatTitle("New flow started")}\n            |id: $sessionId\n        ".trimMargin()
        AppFlows.removeItem(OrderItem(text, sessionId, MessageType.Text))
        val config = appDataResolver.loadConfig()
        val alipayDirect = config.hasAlipayApp
        val wechatDirect = config.hasWechatApp
        // ALIPAY and WECHAT use the direct flow only when the config reports the app, otherwise
        // the QR flow. USDT has its own flow, and every other method goes to Web.
        val flow = when (method) {
            PayMethod2.ALIPAY -> if (alipayDirect) PaymentFlow.AlipayDirect else PaymentFlow.AlipayQr
            PayMethod2.WECHAT -> if (wechatDirect) PaymentFlow.WechatDirect else PaymentFlow.WechatQr
            PayMethod2.USDT -> PaymentFlow.USDT
            else -> PaymentFlow.Web
        }
        LogHelper.log(AppScopes.defaultValue, "SessionStarted: sessionId=$sessionId")
        // With a processing id, the result of that single processing is returned at once, and the
        // priority groups and enabled-server fallback are skipped.
        processingId
            ?.also { LogHelper.log(AppScopes.defaultValue, "TargetProcessing: processingId=$it") }
            ?.also { return resumeProcessing(it, sessionId, request, flow) }
        val processingConfigs = config.availabilityTags
        val processingMap = repository.groupByPriority(flow, processingConfigs)
        val flowName = flow.name
        val pairs = processingMap.toList()
        val processings =
            pairs.joinToString("; ", transform = ConfigTransform(pairs, 0) as (Pair<Int, List<ProcessingModel>>) -> CharSequence)
        LogHelper.log(AppScopes.defaultValue, "ResolvedProcessings: flow=$flowName; processings:$processings")
        // Groups are tried in descending key order: keys 1, 3, 2 run as 3, 2, 1, and the first
        // success is returned.
        val sortedGroups = processingMap.toList().sortedWith(compareByDescending<Pair<Int, List<ProcessingModel>>> { it.first })
        val iterator = sortedGroups.iterator()
        while (iterator.hasNext()) {
            val (_, group) = iterator.next()
            val result = tryProcessings(group, sessionId, request)
            if (result.isSuccess) return result
        }
        // Reached only when every group failed or none exist; this result is returned even if it
        // is a failure.
        val enabled = repository.getEnabledServers()
        return tryProcessings(enabled, sessionId, request)
    }

    suspend fun checkOrderStatus(
        order: ActionRequest,
        recheck: Boolean,
    ): MainVmState {
        val category = AppScopes.defaultValue
        log(category, "CheckOrder >> CheckStarted: orderRef=${order.orderRef}")
        // valueOf throws IllegalArgumentException for a status string that is not an OrderStatus
        // name. A SUCCESS order is reported CLOSED without asking a processing.
        return when (OrderStatus.valueOf(order.status)) {
            OrderStatus.SUCCESS -> {
                return MainVmState(OrderStatus.CLOSED, order, null, "")
            }

            else -> {
                // Both the order's processing id and the matching server must exist, otherwise the
                // !! throws NullPointerException.
                val processingId = order.processingId!!
                val flow = order.flow()
                val processing = repository.findBestServer(processingId, flow)!!
                val check = resolver.loadProcessing(processing.type)
                val config = appDataResolver.loadConfig()
                // recheck is passed through unchanged; collectRecentOrders always passes true.
                val response = check.checkOrder(order, processing, config, recheck)
                val status = response.status()
                val state = MainVmState(status, order, processing, response.message())
                log(
                    category,
                    "CheckOrder >> ref=${order.orderRef}; body=${response.body()} result:${
                        response.status().name ?: "error occured"
                    }"
                )
                (analytics as AnalyticsReporter).track(
                    "OrderStatusResult",
                    response.body(),
                    response.request(),
                    response.status().name
                )
                when (status) {
                    OrderStatus.SUCCESS -> {
                        // The launch is not awaited, so the datafeed work may finish after this
                        // method returns.
                        if (processing.trackDatafeed) {
                            AppScopes.mainScope.launch(block = MultiTaskCoroutine2(order, state, processing))
                        }
                        // The app's handler registers the paid subscription and saves the account
                        // before the order is stored paid, so a failed registration is checked again.
                        val subscription = (DiGlobal.container().registry as ScopeTable).rootScope.get(ShareDialogSubscription::class, null)
                        val acknowledge = KoinModuleFunction(0, subscription, order, processing, config)
                        // Suspends until the acknowledge block resumes the continuation, or
                        // continues at once if the block returns a value directly.
                        suspendCoroutineUninterceptedOrReturn<Any?> { acknowledge(it) }
                        val orderId = order.orderRef
                        val store = orderDS as SqliteDatabaseWrapper
                        // Runs only after the acknowledge step has completed, and off the caller's
                        // dispatcher.
                        withContext(Dispatchers.Default) {
                            OrderSuccessCoroutine(store, orderId, 1).run()
                        }
                    }

                    else -> state
                }
                // The state from the processing response is returned whichever status branch ran.
                state
            }
        }
    }

    suspend fun tryProcessings(list: List<ProcessingModel>, sessionId: String, request: OrderRequest) =
        withContext(Dispatchers.Default) { RetryCoroutine(list, sessionId, request) }

    /**
     * Returns an IllegalStateException failure without trying anything when no server matches the
     * id and flow. Otherwise tries just that one server.
     */
    private suspend fun resumeProcessing(
        processingId: String,
        sessionId: String,
        request: OrderRequest,
        flow: PaymentFlow,
    ): Result<CreateOrderResult> {
        val processing = repository.findBestServer(processingId, flow)
            ?: return Result.failure(IllegalStateException("No processing found for id: $processingId"))
        val list = listOf(processing)
        return tryProcessings(list, sessionId, request)
    }

}
