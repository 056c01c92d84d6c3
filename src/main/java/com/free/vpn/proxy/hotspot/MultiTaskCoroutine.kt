/*
 * Runs one of many small suspend tasks chosen by an integer kind, each acting on a payload whose
 * type that kind fixes. An instance is itself a suspend function of a CoroutineScope, so it can be
 * handed straight to a launch call: invoke forwards to run, and run casts the payload and calls
 * the matching private method. Kind and payload must agree, or the cast throws ClassCastException
 * before any work starts. The class keeps no mutable state of its own; its three fields are fixed
 * at construction and label is read only by the pump task.
 */
package com.free.vpn.proxy.hotspot

import android.animation.ValueAnimator
import android.util.Log
import androidx.core.animation.doOnEnd
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.work.ListenableWorker
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.LayoutDrawerBinding
import com.free.vpn.proxy.hotspot.data.model.connection.TlsProbeResult
import com.free.vpn.proxy.hotspot.data.workers.OrderCheckerWorker
import com.free.vpn.proxy.hotspot.ui.base.NewBaseActivity
import com.free.vpn.proxy.hotspot.ui.components.stateview.CustomBrandView
import com.free.vpn.proxy.hotspot.ui.components.stateview.OrangeStateView
import com.free.vpn.proxy.hotspot.ui.main.settings.SettingsVM
import com.free.vpn.proxy.hotspot.ui.servers.country.CountryServersFragment
import com.free.vpn.proxy.hotspot.ui.websites.WebsitesAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import java.io.EOFException
import java.util.Objects
import kotlin.time.Duration.Companion.seconds

/**
 * label defaults to 0 and matters only for kind 15, where it is the byte count the buffer must
 * reach.
 */
class MultiTaskCoroutine(private val kind: Int, private val payload: Any?, private val label: Int = 0) : suspend (CoroutineScope) -> Any? {

    /**
     * Fixes kind 15, so byteCount becomes the label that runPump reads as its target buffer size.
     */
    constructor(pump: ChannelPump, byteCount: Int) : this(15, pump, byteCount)

    /** Launched as a coroutine body (SettingsStore): runs this kind in the launching scope. */
    override suspend fun invoke(scope: CoroutineScope): Any? = run(scope)

    suspend fun run(scope: CoroutineScope): Any? {
        // Any kind outside 0 to 19 falls to the else branch, which expects a SiteHolder payload;
        // methods that return nothing yield Unit here.
        return when (kind) {
            0 -> runAttribution(payload as AttributionDataRepository)
            1 -> runChannel(payload as ChannelEndpoint)
            2 -> runCancelTask(payload as AtomicFlagHolder)
            3 -> runFragmentBack(payload as Fragment)
            4 -> runCountryServersBack(payload as CountryServersFragment)
            5 -> runBrandAnimation(payload as CustomBrandView)
            6 -> runConnectivity(payload as DefaultConnectivity)
            7 -> runDrawerFaq(payload as LayoutDrawerBinding)
            8 -> runActivityFlow(payload as NewBaseActivity)
            9 -> runClientShutdown(payload as HttpClientPool)
            10 -> runOrangeAnimation(payload as OrangeStateView)
            11 -> runWorkerOrders(payload as OrderCheckerWorker)
            12 -> runPaymentReset(payload as PaymentChannelViewModel)
            13 -> runPollOrders(payload as AppEventDispatcher)
            14 -> runCheckOrder(payload as ActivityHost)
            15 -> runPump(payload as ChannelPump, label)
            16 -> runSettingsCollect(payload as SettingsStore)
            17 -> runSessionChanged(payload as String)
            18 -> runLoadApps(payload as SettingsVM)
            19 -> runProbe(payload as HttpClientHolder)
            else -> runAwaitFrame(payload as WebsitesAdapter.SiteHolder)
        }
    }

    private suspend fun runAttribution(c: AttributionDataRepository) {
        val raw = c.loadLocal()
        // Missing local data is only logged as a warning; no other attribution source is tried
        // here.
        if (raw != null) c.attribute(raw, AttributionSource.Local)
        else Registry.defaultInstance.w("No local attribution data found")
    }

    private suspend fun runChannel(c: ChannelEndpoint) =
        c.receiveOrClosed(1)

    /**
     * A null job means there is nothing to stop and the call returns at once; otherwise it
     * suspends until the cancelled job has finished.
     */
    private suspend fun runCancelTask(c: AtomicFlagHolder) { c.job?.cancelAndJoin() }

    private suspend fun runFragmentBack(c: Fragment) {
        // withStarted suspends until the lifecycle is at least STARTED before navigating, and
        // throws instead if the lifecycle is destroyed first.
        c.lifecycle.withStarted {
            c.findNavController().navigateUp()
        }
    }

    private suspend fun runCountryServersBack(c: CountryServersFragment) {
        c.lifecycle.withStarted {
            with(c.findNavController()) {
                // The servers destination is opened only if popping the current entry succeeded; a
                // false result leaves navigation as it was.
                if (popBackStack()) navigateSafely(c, ActionOnlyNavDirections(R.id.serversFragment), null)
            }
        }
    }

    private suspend fun runBrandAnimation(c: CustomBrandView) {
        // After a 3 second wait, bubbleAlpha fades from its current value to 0 and the view hides
        // when the fade ends; the animator is kept on the view in bubbleAnimator.
        delay(3_000); c.bubbleAnimator = ValueAnimator.ofFloat(c.bubbleAlpha, 0f).apply {
            addUpdateListener(BrandViewAnimatorListener(c, 2)); doOnEnd { c.hide() }; start() }
    }

    private suspend fun runOrangeAnimation(c: OrangeStateView) {
        delay(3_000); c.bubbleAnimator = ValueAnimator.ofFloat(c.bubbleAlpha, 0f).apply {
            // Same timing as the brand view, but the listener writes each animated value straight
            // into bubbleAlpha.
            addUpdateListener { c.bubbleAlpha = it.animatedValue as Float }; doOnEnd { c.hide() }; start() }
    }

    private suspend fun runConnectivity(c: DefaultConnectivity) {
        c.connected.update { true }
        // Reads the current connectivity state (a single "no network" one without a
        // ConnectivityManager) and publishes it on the events flow.
        c.collectConnectivity()
    }

    private suspend fun runDrawerFaq(c: LayoutDrawerBinding) {
        c.btnFaq.appScaleTap()
    }

    private suspend fun runActivityFlow(c: NewBaseActivity) {
        val state = GlobalState.state
        // The flow is shared into GlobalState.scope seeded with its current value, and drop(1)
        // skips that seed so the activity reacts only to later values. Nulls are removed, and a
        // value passes only when its statement differs from the previous one. The last stateIn
        // suspends until the first such value arrives, then keeps collecting in the activity's
        // lifecycleScope.
        state
            .stateIn(GlobalState.scope, SharingStarted.WhileSubscribed(), state.value)
            .drop(1)
            .filterNotNull()
            .distinctUntilChangedBy { it.statement }
            .onEach { c.onState(it) }
            .stateIn(c.lifecycleScope)
    }

    private suspend fun runClientShutdown(c: HttpClientPool) {
        try {
            // finally runs both when the job ends normally and when this wait is cancelled, so
            // each client's idle connections are evicted and its executor shut down either way.
            c.jobContext.job.join()
        } finally {
            c.clients.values.forEach {
                it.connectionPool.evictAll()
                it.dispatcher.executorService.shutdown()
            }
        }
    }

    private suspend fun runWorkerOrders(c: OrderCheckerWorker): ListenableWorker.Result {
        val lib = c.lib
        (lib.repository as ProcessingManager).collectRecentOrders()
        // The orders' results are ignored, so the worker always reports success.
        return ListenableWorker.Result.success()
    }

    private suspend fun runPaymentReset(c: PaymentChannelViewModel) {
        // -1 clears the selected channel; the page state then goes back to Idle with its data
        // dropped.
        c.selectedIndex.value = -1
        val uiState = c.pageState
        uiState.value = uiState.value.copy(state = OrderStep.Idle, data = null)
    }

    // Polls unpaid orders every 20 seconds and reports the first one whenever any of them succeeded
    private suspend fun runPollOrders(c: AppEventDispatcher): Nothing {
        while (true) {
            val billing = ConnectionManagerHolder.lazyInstance.value as ConnectionManager2
            val orders: List<Result<MainVmState>> = (billing.repository as ProcessingManager).collectRecentOrders()
            val succeeded = orders.filter { result ->
                val order = result.getOrNull()
                order?.status == OrderStatus.SUCCESS
            }
            if (succeeded.isNotEmpty()) {
                c.eventChannel.send(orders.first())
            }
            // The wait follows every pass, whether or not an event was sent; the loop ends only by
            // cancellation or an exception, hence the Nothing return type.
            delay(20.seconds)
        }
    }

    private suspend fun runCheckOrder(c: ActivityHost): MainVmState {
        // The library's check of the active order, the one created last.
        // The library's view model shows it as CheckingOrder; a failed check throws here instead of returning.
        val billing = ConnectionManagerHolder.lazyInstance.value as ConnectionManager2
        val order = ((billing as DefaultConnectionManager).connectionConfig as PaymentChannelViewModel).checkOrder() as MainVmState
        // Keeps status, product and details from the checked order and sets the last field to an
        // empty string.
        return MainVmState(order.status, order.product, order.details, "")
    }

    // Reads from the source until the buffer holds n bytes or the source is exhausted
    private suspend fun runPump(c: ChannelPump, n: Int) {
        val source = c.source
        val buffer = c.buffer
        var read = 0L
        // Stops once the buffer holds n bytes or a read reports -1. With n = 8192, reads repeat
        // until buffer.size is at least 8192.
        while (buffer.size < n && read >= 0L) {
            // An EOFException counts as a -1 read, which ends the loop.
            read = try {
                source.readAtMostTo(buffer, Long.MAX_VALUE)
            } catch (e: EOFException) {
                -1L
            }
        }
        // Only end of stream closes the source, completes done and resets state; stopping at n
        // bytes leaves the source open for a later pump.
        if (read == -1L) {
            source.close()
            c.done.complete()
            c.state = StreamState(null)
        }
    }

    /**
     * Collects until cancelled, overwriting pendingSettings with each value so only the latest one
     * is held.
     */
    private suspend fun runSettingsCollect(c: SettingsStore) { c.settingsFlow.collect { c.pendingSettings.set(it) } }

    private suspend fun runSessionChanged(c: String) {
        SessionRepo.subscribers().values.forEach { s ->
            val details = SessionSubscriber.SessionDetails(c)
            val message = "App Quality Sessions session changed: $details"
            // The debug line is written only when the tag allows DEBUG level.
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            val store = s.store
            // Holding the store's lock makes the compare and the write one step. For example, with
            // "a" stored and "a" arriving, nothing is persisted. The file is written before the
            // in-memory id changes.
            synchronized(store) {
                if (!Objects.equals(store.sessionId as String?, c)) {
                    SessionIdStore.persist(store.storage as FileStorage, store.key as String, c)
                    store.sessionId = c
                }
            }
            // Logged for every subscriber, whether or not its stored id changed.
            Log.d("SessionLifecycleClient", "Notified " + SubscriberName.CRASHLYTICS + " of new session " + c)
        }
    }

    private suspend fun runLoadApps(c: SettingsVM) {
        val apps = c.loadApps()
        // Apps are loaded first, then only the apps field of the state is replaced.
        c.updateState { it.copy(apps = apps) }
    }

    private suspend fun runProbe(c: HttpClientHolder): TlsProbeResult {
        val probeUrls = c.settings.probeUrls
        val probeFailAttempts = c.settings.probeFailAttempts
        // retrying is given probeFailAttempts and returns a Result; any exception left in it maps
        // to Failed, otherwise Success.
        val result = retrying(probeFailAttempts) { c.probe(probeUrls) }
        return if (result.exceptionOrNull() == null) TlsProbeResult.Success else TlsProbeResult.Failed
    }

    private suspend fun runAwaitFrame(c: WebsitesAdapter.SiteHolder) {
        // The title is re-enabled only after the next frame, not at once.
        awaitFrame(); c.binding.siteTitle.isEnabled = true
    }
}
