/*
 * Runs one of many unrelated suspend tasks, chosen by an integer caseId, behind a single (value,
 * continuation) function type. Examples include decoding a QR code from an image URL, sending
 * attribution data, showing queued balloons, filling missing configs from bundled assets, starting
 * a VPN connection cascade and sending session lifecycle messages. A caller invokes a
 * PipelineCoroutine with a value and a continuation; invoke asks create for a fresh instance whose
 * receiver and data suit the case, then starts invokeSuspend on that instance, which dispatches on
 * caseId. The two runBlock helpers call other stored suspend lambdas the same way, handing over
 * the current continuation directly. The only shared state is the receiver and data fields, fixed
 * when an instance is built. The top-level helpers createOrder and checkOrder serve the billing
 * cases 18 and 19.
 */
package com.free.vpn.proxy.hotspot

import android.content.Intent
import android.graphics.Bitmap
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.Window
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.withResumed
import androidx.lifecycle.withStarted
import androidx.navigation.ActionOnlyNavDirections
import coil.ImageLoader
import coil.request.ImageRequest
import com.bumptech.glide.Glide
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogSelectPhoneCountryBinding
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.FaqConfig
import com.free.vpn.proxy.hotspot.data.model.config.MainAppConfig
import com.free.vpn.proxy.hotspot.data.model.config.PersonalServersScreenConfig
import com.free.vpn.proxy.hotspot.data.model.config.PushNotificationsConfig
import com.free.vpn.proxy.hotspot.data.model.config.SubscriptionScreenConfig
import com.free.vpn.proxy.hotspot.data.model.config.TutorialConfig
import com.free.vpn.proxy.hotspot.data.model.connection.NetworkState
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.profile.devices.DevicesVM
import com.free.vpn.proxy.hotspot.ui.main.share.ShareFragment
import com.free.vpn.proxy.hotspot.ui.servers.country.CountryServersFragment
import com.free.vpn.proxy.hotspot.ui.signup.country.SelectCountryPhoneDialog
import com.superior.billing.impl.data.action.order.OrdersDB
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.DeferredBalloon
import com.skydoves.balloon.DeferredBalloonGroup
import com.skydoves.balloon.annotations.InternalBalloonApi
import io.ktor.client.engine.ClientEngineClosedException
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber
import java.io.IOException
import java.util.EnumSet
import java.util.Hashtable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlin.concurrent.withLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.suspendCoroutine
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// Runs a compiled suspend block of shape (receiver, continuation) -> result inside the current coroutine.
@Suppress("UNCHECKED_CAST")
private suspend fun runBlock(block: Any, receiver: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, continuation)
    }

// Runs a compiled suspend block of shape (receiver, argument, continuation) -> result inside the current coroutine.
@Suppress("UNCHECKED_CAST")
private suspend fun runBlock(block: Any, receiver: Any?, argument: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        (block as Function3<Any?, Any?, Any?, Any?>).invoke(receiver, argument, continuation)
    }

// Creates the order on the pay channel the user selected; processingId, when set, targets that one
// processing (the sandbox's).
private suspend fun PaymentChannelViewModel.createOrder(request: OrderRequest, processingId: String?): Result<Any?> =
    (manager as ProcessingManager).startSession(request, availableChannels.value[selectedIndex.value], processingId)

// Checks the stored order behind order (by its orderRef) with the processing that took it; an
// order that was never stored throws.
private suspend fun PaymentChannelViewModel.checkOrder(order: Order): MainVmState {
    // The manager must be a ProcessingManager, or the cast throws ClassCastException.
    val processing = manager as ProcessingManager
    // The first !! throws NullPointerException when the order has no orderRef, before orderDS is
    // even asked.
    val stored = processing.orderDS.getOrder(order.orderRef!!)!!
    // The stored order is turned into an action request and checked with the flag false; the
    // resulting MainVmState is returned as is.
    return processing.checkOrderStatus(stored.toActionRequest(), false)
}

// One coroutine body shared by several suspend blocks; caseId selects the block that runs.
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class PipelineCoroutine private constructor(private val caseId: Int) : (Any?, Any?) -> Any? {
    /**
     * Holds either the object the case works on or the incoming value, depending on how create
     * built the instance; for case 23 it is the suspend function to call.
     */
    private var receiver: Any? = null
    /**
     * The case's second input, such as a URL, intent, view model or collector; some cases get it
     * from create's value argument.
     */
    private var data: Any? = null

    /**
     * Only caseId is kept here; for cases 3 and 9, create sets data on the new instance
     * afterwards.
     */
    constructor(arity: Int, caseId: Int, completion: Continuation<*>?) : this(caseId)

    /**
     * Used by the cases that need only data; for cases 7, 15 and 24, create also puts its value
     * into receiver.
     */
    constructor(caseId: Int, data: Any?, completion: Continuation<*>?) : this(caseId) {
        this.data = data
    }

    /**
     * General form used by most cases; create calls it with this instance's own receiver and data,
     * so the two carry over unchanged.
     */
    constructor(receiver: Any?, data: Any?, completion: Continuation<*>?, caseId: Int) : this(caseId) {
        this.receiver = receiver
        this.data = data
    }

    /**
     * Fixes caseId to 23, so invokeSuspend goes to invokeBlock, which calls the stored function
     * with data as its argument.
     */
    constructor(function: Function2<*, *, *>, data: Any?, completion: Continuation<*>?) : this(23) {
        this.receiver = function
        this.data = data
    }

    /**
     * Any caseId not listed, negative or above 28, falls to the else branch and shows the
     * affiliate hint. receiver and data must hold the types the chosen case casts them to.
     */
    private suspend fun invokeSuspend(): Any? = when (caseId) {
        0 -> decodeQrCode()
        1 -> reportAccountAttribution()
        2 -> reportBranchAttribution()
        3 -> consumeBalloonQueue()
        4 -> applyDialogLayout()
        5 -> loadDefaultConfigs()
        6 -> playVipTutorial()
        7 -> collectDeviceSettings()
        8 -> emitUiEvent()
        9 -> emitTicks()
        10 -> executeEngineRequest()
        11 -> handleLaunchIntent()
        12 -> closeDrawerThenRun()
        13 -> emitNetworkState()
        14 -> collectFlow()
        15 -> handleEvent()
        16 -> saveRecord()
        17 -> sendCommand()
        18 -> checkOrderWithSandbox()
        19 -> runCheckOrder()
        20 -> runJobAttempt()
        21 -> updateSearchVisibility()
        22 -> runOnIoDispatcher()
        23 -> invokeBlock()
        24 -> startConnectionCascade()
        25 -> emitConnectionState()
        26 -> updateSessionId()
        27 -> sendLifecycleMessages()
        28 -> updatePreferences()
        else -> showAffiliateBlockedHint()
    }

    private suspend fun decodeQrCode(): Any? {
        // receiver supplies the Android context for Glide, and data is the image URL to load.
        val scanner = receiver as QrCodeScanner
        val url = data as String
        return try {
            val context = scanner.context
            // Bridges Glide's callback to this coroutine, which resumes only when
            // BitmapResumeTarget resumes the continuation.
            val bitmap = suspendCoroutine<Bitmap> { continuation ->
                Glide.with(context).asBitmap().load(url).into(BitmapResumeTarget(continuation))
            }
            // One int per pixel, so a 640x480 bitmap gives a 307,200-element array; getPixels
            // fills it row by row with a stride equal to the width.
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
            val image = BinaryBitmap(HybridBinarizer(source))
            val reader = MultiFormatReader()
            // TRY_HARDER trades speed for accuracy, and POSSIBLE_FORMATS lists every
            // BarcodeFormat, so any supported symbology is accepted, not only QR.
            val hints = Hashtable<DecodeHintType, Any>()
            hints[DecodeHintType.TRY_HARDER] = true
            hints[DecodeHintType.POSSIBLE_FORMATS] = EnumSet.allOf(BarcodeFormat::class.java)
            // decode throws when no code is found, and requireNotNull throws on null text; both
            // cases end in the catch below and yield null.
            requireNotNull(reader.decode(image, hints).text)
        } catch (e: Exception) {
            // Cancellation is rethrown so that cancelling the caller still stops this work; every
            // other exception turns into a null result.
            if (e is CancellationException) {
                throw e
            }
            null
        }
    }

    private suspend fun reportAccountAttribution(): Any? {
        // receiver may be null; then every field falls back to an empty string, all are filtered
        // out, and only the warning is logged.
        val response = receiver as AccountResponse?
        val attribution = mapOf<Any?, Any?>(
            "gclid" to (response?.account?.user?.gclid ?: ""),
            "clickId" to (response?.account?.user?.clickId ?: ""),
            "trafficSource" to (response?.account?.user?.trafficSource ?: ""),
            "utmTerm" to (response?.account?.user?.utmTerm ?: ""),
            "platform" to (response?.account?.user?.platform ?: ""),
            "source" to (response?.account?.user?.source ?: ""),
        )
        // Keeps only non-blank values in their original order; for example, gclid "abc" with
        // clickId "  " leaves just gclid.
        val filtered = LinkedHashMap<Any?, Any?>()
        for ((key, value) in attribution) {
            if (!(value as String).isBlank()) {
                filtered[key] = value
            }
        }
        // data is the reporter; the filtered map is sent as one JSON string tagged with
        // AttributionSource.Account.
        val reporter = data as AttributionDataRepository
        if (filtered.isNotEmpty()) {
            reporter.attribute(JSONObject(filtered as Map<*, *>).toString(), AttributionSource.Account)
        } else {
            Timber.w("No valid account attribution data found")
        }
        return Unit
    }

    private suspend fun reportBranchAttribution(): Any? {
        // A null JSONObject makes the call a no-op that still returns Unit.
        val json = receiver as JSONObject?
        if (json != null) {
            try {
                val keyIterator = json.keys()
                if (keyIterator != null) {
                    // Keys pass lazily through KeyFilter(23) before any value is read.
                    val keys = keyIterator.asSequence().filter(KeyFilter(23))
                    val values = LinkedHashMap<String, String>()
                    val filteredIterator = keys.iterator()
                    while (filteredIterator.hasNext()) {
                        val key = filteredIterator.next() as String
                        // optString returns an empty string for a missing key and text for
                        // non-string values, so a number such as 5 is kept as "5".
                        val pair = key to json.optString(key, "")
                        values[pair.first] = pair.second
                    }
                    // Blank values are then dropped as in the account path, so {"a":"x","b":""}
                    // reports only a.
                    val filtered = LinkedHashMap<String, String>()
                    for ((key, value) in values) {
                        if (!value.isBlank()) {
                            filtered[key] = value
                        }
                    }
                    val reporter = data as AttributionDataRepository
                    if (filtered.isNotEmpty()) {
                        reporter.attribute(JSONObject(filtered as Map<*, *>).toString(), AttributionSource.Branch)
                    } else {
                        Timber.w("No valid branch attribution data found")
                    }
                }
            } catch (e: Exception) {
                // Any exception from reading keys or reporting is logged rather than propagated,
                // so the method still returns Unit.
                Timber.e(e, "Failed to process branch data")
            }
        }
        return Unit
    }

    @OptIn(InternalBalloonApi::class)
    private suspend fun consumeBalloonQueue(): Any? {
        // data is the scope in which each balloon's show block runs as its own async task.
        val scope = data as CoroutineScope
        // Iterating the shared Balloon.channel suspends between batches and ends only when the
        // channel is closed, so this loop runs for as long as the channel is open.
        for (item in Balloon.channel) {
            val batch = item
            if (batch.balloons.isNotEmpty()) {
                val tasks = ArrayList<Deferred<Any?>>()
                for (entry in batch.balloons) {
                    val balloon = entry.balloon
                    val anchor = entry.placement
                    // A balloon is skipped when it is already showing, when its anchor view is not
                    // attached to a window, or when shouldShowUp refuses.
                    if (!balloon.isShowing && anchor.anchor.isAttachedToWindow) {
                        if (!balloon.shouldShowUp()) {
                            continue
                        }
                        // SuspendBlock case 0 receives the balloon, its placement and the batch,
                        // and runs with the async scope as receiver.
                        tasks.add(scope.async { runBlock(SuspendBlock(balloon, anchor, batch, null, 0), this) })
                    }
                }
                // Waits for every task in the batch before the next batch is taken, so batches
                // appear one after another; a failed task rethrows here and ends the loop.
                tasks.awaitAll()
            }
        }
        return Unit
    }

    private suspend fun applyDialogLayout(): Any? {
        val fragment = receiver as BaseDialogFragment
        val window = data as Window
        // withResumed suspends until the fragment is at least RESUMED, then runs the block.
        fragment.lifecycle.withResumed {
            window.setBackgroundDrawable(null)
            // width and height are asserted non-null; if either is null this throws inside the
            // lifecycle block.
            window.setLayout(fragment.width!!.toInt(), fragment.height!!.toInt())
        }
        return Unit
    }

    private suspend fun loadDefaultConfigs(): Any? {
        // data carries the asset loader, the settings store and the push settings. Each config
        // below is read from a bundled JSON asset only when its stored copy is missing.
        val initializer = data as ConfigSyncer
        val assetLoader = initializer.assetLoader
        val configStore = initializer.settingsStore
        // The main config is reloaded when the prefs are empty or either of two configs is
        // missing; inside, only null fields are filled, so stored values are kept.
        if (AppPrefs.prefs.all.isEmpty()
            || configStore.discountPromoConfig == null
            || configStore.trialConfig == null
        ) {
            // loadAsset may return null, and then nothing from main_cfg.json is applied.
            val config = assetLoader.loadAsset(MainAppConfig::class.java, "main_cfg.json") as MainAppConfig?
            if (config != null) {
                AppPrefs.saveConfig(config)
                if (configStore.discountPromoConfig == null) {
                    configStore.discountPromoConfig = config.discountPromoConfig
                }
                if (configStore.trialConfig == null) {
                    configStore.trialConfig = config.trialConfig
                }
                if (configStore.welcomeTrialConfig == null) {
                    configStore.welcomeTrialConfig = config.welcomeTrialConfig
                }
                if (configStore.accountBalanceConfig == null) {
                    configStore.accountBalanceConfig = config.accountBalanceConfig
                }
            }
        }
        if (configStore.subscriptionScreenConfig == null) {
            // coroutineScope waits for SuspendBlock case 2 and any children it starts before the
            // subscription screen asset is read.
            coroutineScope { runBlock(SuspendBlock(2, initializer, null), this) }
            val config = initializer.assetLoader.loadAsset(
                SubscriptionScreenConfig::class.java,
                "sbs_screen_conf.json"
            ) as SubscriptionScreenConfig?
            if (config != null) {
                initializer.settingsStore.subscriptionScreenConfig = config
            }
        }
        if (configStore.personalServersScreenSubscriptionConfig == null) {
            val config = assetLoader.loadAsset(
                PersonalServersScreenConfig::class.java,
                "personal_screen.json"
            ) as PersonalServersScreenConfig?
            if (config != null) {
                // A missing subscription list is stored as an empty list.
                initializer.settingsStore.updatePersonalServersVariant(config.personalServersSubscriptions ?: emptyList())
            }
        }
        // The push config is checked through its observed current value, not through a settings
        // store field.
        if (initializer.pushSettings.observeConfig().value == null) {
            val config = assetLoader.loadAsset(
                PushNotificationsConfig::class.java,
                "notifications.json"
            ) as PushNotificationsConfig?
            if (config != null) {
                initializer.pushSettings.saveConfig(config)
            }
        }
        if (configStore.faqConfig == null) {
            val config = assetLoader.loadAsset(FaqConfig::class.java, "faq.json") as FaqConfig?
            if (config != null) {
                initializer.settingsStore.faqConfig = config
                print("")
            }
        }
        // An existing tutorial config ends the method early; otherwise tutorial.json is the last
        // asset tried.
        if (configStore.tutorialConfig != null) {
            return Unit
        }
        val config = assetLoader.loadAsset(TutorialConfig::class.java, "tutorial.json") as TutorialConfig?
        if (config != null) {
            initializer.settingsStore.tutorialConfig = config
        }
        return Unit
    }

    private suspend fun playVipTutorial(): Any? {
        val fragment = receiver as CountryServersFragment
        // Starts the VIP tab animation, then lets 100 ms and one rendered frame pass before any
        // tutorial is pushed.
        fragment.vipTabAnimation()
        delay(100L)
        awaitFrame()
        // Other tutorial steps show nothing.
        when (data as TutorialStep) {
            TutorialStep.VipServersForPremiumSbsStep2 -> fragment.pushVipServersForPremiumTutorial()
            TutorialStep.VipServers -> fragment.pushVipServersTutorial()
            else -> return Unit
        }
        return Unit
    }

    private suspend fun collectDeviceSettings(): Any? {
        val vm = data as DevicesVM
        val scope = receiver as CoroutineScope
        // Returns only when accountFlow completes; each account value goes to SettingsCollector
        // along with the scope and view model.
        vm.settings.accountFlow.collect(SettingsCollector(0, scope, vm))
        return Unit
    }

    /**
     * receiver is the bus and data the event; the call returns once the bus's events flow accepts
     * it.
     */
    private suspend fun emitUiEvent(): Any? {
        (receiver as EventBus).events.emit(data as AppEvent)
        return Unit
    }

    private suspend fun emitTicks(): Any? {
        // data is the collector that receives the ticks.
        val collector = data as FlowCollector<Long>
        delay(0L)
        // Emits 0, 1000, 2000 and so on, one value per second, counting milliseconds since the
        // first emit; the loop stops only through cancellation or an exception from the collector.
        val elapsed = AtomicLong(0L)
        while (true) {
            collector.emit(elapsed.getAndAdd(1000L))
            delay(1000L)
        }
    }

    private suspend fun executeEngineRequest(): Any? {
        val engine = receiver as HttpClientPool
        // The request runs only while the engine's Job is active; a missing or finished Job throws
        // ClientEngineClosedException.
        val job = engine.coroutineContext[Job]
        if (job?.isActive != true) {
            throw ClientEngineClosedException()
        }
        // data is the request; the engine's result is returned to the caller as is.
        return engine.execute(data as HttpRequestData)
    }

    private suspend fun handleLaunchIntent(): Any? {
        val activity = receiver as MainActivity
        val intent = data as Intent
        // The block runs once the activity is at least STARTED. The first matching extra wins, so
        // an intent with both update and login shows only the update dialog.
        activity.lifecycle.withStarted {
            if (intent.hasExtra("update")) {
                activity.showUpdateDialog()
            } else if (intent.hasExtra("promo_session_ended")) {
                activity.showTrialCompletedDialog()
            } else if (intent.hasExtra("login")) {
                // The login extra picks one of two navigation actions depending on isRegistered.
                activity.navController.navigate(
                    if ((activity.settings as AppSettings).isRegistered())
                        ActionOnlyNavDirections(2131428280)
                    else
                        ActionOnlyNavDirections(2131428274)
                )
            } else if (intent.hasExtra("in_app_action")) {
                activity.navController.navigate(ActionOnlyNavDirections(2131428293))
            } else if (intent.hasExtra("action_intent")) {
                // Any other action intent goes to the activity's notification handling.
                activity.processNotificationIntent(intent)
            }
        }
        return Unit
    }

    private suspend fun closeDrawerThenRun(): Any? {
        val layout = (receiver as MainActivity).drawerLayout
        // With no drawer layout the action runs at once; otherwise it runs after awaitClose
        // returns.
        if (layout != null) {
            DrawerExtensions.awaitClose(layout)
        }
        (data as Function0<*>).invoke()
        return Unit
    }

    /**
     * receiver is the monitor and data the new state pushed into its mutable flow.
     */
    private suspend fun emitNetworkState(): Any? {
        (receiver as NetworkStateMonitor).mutableState.emit(data as NetworkState)
        return Unit
    }

    /**
     * Returns only after the receiver flow completes; an exception thrown by the action stops
     * collection and propagates.
     */
    private suspend fun collectFlow(): Any? {
        // Each value is handed to the suspend action held in data.
        (receiver as Flow<Any?>).collect { value -> runBlock(data as Function2<*, *, *>, value) }
        return Unit
    }

    private suspend fun handleEvent(): Any? {
        val scope = receiver as EventScope
        val handler = data as BlockEventHandler
        // The handler's block runs with the scope's event as its receiver, inside the current
        // coroutine.
        runBlock(handler.block, scope.event)
        return Unit
    }

    private suspend fun saveRecord(): Any? {
        // The cast requires OrdersDB's dao to be a SqliteDatabaseWrapper, or it throws
        // ClassCastException.
        val dao = (receiver as OrdersDB).dao as SqliteDatabaseWrapper
        val entity = data as OrderEntity
        dao.upsert(entity)
        return Unit
    }

    /**
     * send may suspend until the command queue's channel accepts data.
     */
    private suspend fun sendCommand(): Any? {
        (receiver as CommandQueue).channel.send(data as Command)
        return Unit
    }

    private suspend fun checkOrderWithSandbox(): Any? {
        val host = receiver as ActivityHost
        val billingClient = host.controller as PaymentChannelViewModel
        val request = data as OrderRequest
        // A stored sandboxTargetProcessingS value routes the order to that processing; when it is
        // absent, null is passed and createOrder uses only the selected channel.
        val sandboxTarget = (host.appSettings as AppSettingsImpl).prefs.getString("sandboxTargetProcessingS", null)
        val result = billingClient.createOrder(request, sandboxTarget)
        // getOrThrow rethrows a failed result's exception, so callers get either the created order
        // value or an exception.
        return result.getOrThrow()
    }

    private suspend fun runCheckOrder(): Any? {
        val host = receiver as ActivityHost
        // In blocking mode the check runs as an Rx chain: MultiTaskCoroutine case 14 produces a
        // value, ResultMapper maps it, and ConnectionAction, given the order and host, flatMaps it
        // to the final Single.
        if (host.orderCheckMode.isBlocking()) {
            val order = data as Order
            // The !! throws when the first step yields null, which fails the Single.
            val single = rxSingle { MultiTaskCoroutine(14, host).invoke(this)!! }
            val mapped = single.map(RxFunctionAdapter(ResultMapper(27), 26))
            val checked: Single<*> = mapped.flatMap(RxFunctionAdapter(ConnectionAction(14, order, host) as (Any) -> Single<Any>, 27))
            // blockingGet blocks the current thread until the chain finishes and rethrows its
            // error.
            return checked.blockingGet() as MainVmState
        }
        // Outside blocking mode the order is checked directly through the view model's processing.
        return (host.controller as PaymentChannelViewModel).checkOrder(data as Order)
    }

    private suspend fun runJobAttempt(): Any? {
        val executor = receiver as ImageLoader
        val spec = data as ImageRequest
        // Returns whatever ImageLoader.execute yields for the request, a success or an error
        // result.
        return executor.execute(spec)
    }

    private suspend fun updateSearchVisibility(): Any? {
        val binding = receiver as DialogSelectPhoneCountryBinding
        // With phone search enabled, text changes drive InputWatcher on the dialog and the email
        // login button is hidden; otherwise the search field itself is hidden.
        if (FeatureFlags.instance.isPhoneSearchEnabled()) {
            val dialog = data as SelectCountryPhoneDialog
            binding.searchText.addTextChangedListener(InputWatcher(dialog, 1))
            binding.btnLoginEmail.visibility = View.GONE
        } else {
            binding.searchText.visibility = View.GONE
        }
        return Unit
    }

    private suspend fun runOnIoDispatcher(): Any? {
        val manager = receiver as VpnConnectionManager
        val connector = data as VpnConnector
        // SuspendBlock case 17 runs on the IO dispatcher, and this coroutine resumes after it
        // finishes.
        withContext(Dispatchers.IO) {
            runBlock(SuspendBlock(manager, connector, null, 17), this)
        }
        return Unit
    }

    private suspend fun invokeBlock(): Any? {
        // receiver is the suspend function captured by the Function2 constructor; it is called
        // with data as its one argument.
        runBlock(receiver as Any, data)
        return Unit
    }

    private suspend fun startConnectionCascade(): Any? {
        val manager = data as VpnConnectionManager
        val connector = receiver as VpnConnector
        manager.logSession("Starting Connection Cascade")
        // Under the attempts lock the cascade is marked active and earlier entries are cleared
        // together, so code that takes the same lock sees both changes at once.
        val attempts = manager.attempts
        attempts.lock.withLock {
            attempts.active = true
            attempts.entries.clear()
        }
        val monitor = manager.cascadeMonitor
        val onCascadeTimeout = CascadeTimeoutHandler(manager, 20)
        // Timeout events are collected in the monitor's scope; when that collection ends for any
        // reason, CascadeCompletion gets the cause, which is null on normal completion.
        monitor.job = monitor.timeoutEvents
            .onCompletion { cause -> runBlock(CascadeCompletion(onCascadeTimeout, connector, null), this, cause) }
            .launchIn(monitor.scope)
        // started is set only after the monitor's job has been assigned.
        monitor.started.set(true)
        // Then runs the same IO-dispatched SuspendBlock case 17 as runOnIoDispatcher.
        withContext(Dispatchers.IO) {
            runBlock(SuspendBlock(manager, connector, null, 17), this)
        }
        return Unit
    }

    private suspend fun emitConnectionState(): Any? {
        val manager = receiver as VpnConnectionManager
        val newState = data as VpnConnectionState
        // The new state becomes visible to collectors of the manager's connection state flow.
        manager.mutableConnectionState.emit(newState)
        return Unit
    }

    private suspend fun updateSessionId(): Any? {
        val prefsRepo = receiver as SettingsStore
        val sessionId = data as String
        try {
            // The DataStore comes from the app context through the companion's delegate.
            val dataStore = with(SettingsStore) { prefsRepo.appContext.settingsDataStoreDelegate }
            // DataStore edit applies its block as one atomic read-modify-write; PreferencesEdit
            // case 15 receives the session id and the mutable preferences.
            dataStore.edit { prefs ->
                runBlock(PreferencesEdit(15, sessionId, null), prefs)
            }
        } catch (e: IOException) {
            // Only IOException is caught and logged; any other error propagates to the caller.
            Log.w("FirebaseSessionsRepo", "Failed to update session Id: $e")
        }
        return Unit
    }

    private suspend fun sendLifecycleMessages(): Any? {
        val queue = data as ArrayList<*>
        val client = receiver as SessionLifecycleClient
        // With no registered subscribers nothing is sent; otherwise at least one subscriber must
        // have data collection enabled.
        val subscribers = SessionRepo.subscribers() as Map<*, *>
        if (subscribers.isEmpty()) {
            Log.d(
                "SessionLifecycleClient",
                "Sessions SDK did not have any dependent SDKs register as dependencies. Events will not be sent."
            )
        } else {
            val values: Iterable<*> = subscribers.values
            if (values.any { (it as SessionSubscriber).dataCollectionEnabled }) {
                // latestMessage is asked for kinds 2 and 1; null results are dropped, so zero, one
                // or two messages follow.
                val messages = listOfNotNull(
                    SessionLifecycleClient.latestMessage(client, queue, 2),
                    SessionLifecycleClient.latestMessage(client, queue, 1)
                )
                // Messages are sent in the order set by MessageComparator(13), not the order they
                // were fetched.
                for (message in messages.sortedWith(MessageComparator(13))) {
                    // When no messenger is bound, or send throws RemoteException, the message goes
                    // back through queueMessage instead of being dropped.
                    if (client.messenger as Messenger? != null) {
                        try {
                            Log.d("SessionLifecycleClient", "Sending lifecycle " + message.what + " to service")
                            (client.messenger as Messenger?)?.send(message)
                        } catch (e: RemoteException) {
                            Log.w("SessionLifecycleClient", "Unable to deliver message: " + message.what, e)
                            client.queueMessage(message)
                        }
                    } else {
                        client.queueMessage(message)
                    }
                }
                return Unit
            }
            Log.d("SessionLifecycleClient", "Data Collection is disabled for all subscribers. Skipping this Event")
        }
        return Unit
    }

    private suspend fun updatePreferences(): Any? {
        val pref = data as StringPref
        // first suspends until the DataStore yields its current snapshot, which is then converted
        // and applied to pref.
        val preferences = pref.dataStore.data.first() as Preferences
        StringPref.applyPreferences(pref, preferences.toPreferences())
        return Unit
    }

    private suspend fun showAffiliateBlockedHint(): Any? {
        val fragment = receiver as ShareFragment
        val vm = fragment.mainVM
        val type = TutorialStep.AffiliateBlocked
        // The popup anchors to the view passed in data.
        val anchor = (data as View).toAccentInfo()
        val text = fragment.getString(2132084124)
        val content = ActionDetails(type, null, null, null, text)
        // The popup is pushed, stays for three seconds, then is replaced by pushing
        // DefaultInstance.instance.
        vm.pushAction(StandaloneTutorialPopUp(type, anchor, content, null, null, ControllerConfig(5), ControllerConfig(6)))
        delay(3.toDuration(DurationUnit.SECONDS))
        fragment.mainVM.pushAction(DefaultInstance.instance)
        return Unit
    }

    /**
     * Builds the per-call instance. value becomes data for cases 3 and 9 and receiver for 7, 15
     * and 24; it is ignored otherwise. Cases 5 and 28 keep only data, while the rest copy both
     * fields. For case 9, invoke(collector, cont) yields an instance whose data is the collector
     * that emitTicks reads.
     */
    fun create(value: Any?, completion: Continuation<*>): PipelineCoroutine = when (caseId) {
        3, 9 -> PipelineCoroutine(2, caseId, completion).also { it.data = value }
        5, 28 -> PipelineCoroutine(caseId, data, completion)
        7, 15, 24 -> PipelineCoroutine(caseId, data, completion).also { it.receiver = value }
        23 -> PipelineCoroutine(receiver as Function2<*, *, *>, data, completion)
        else -> PipelineCoroutine(receiver, data, completion, caseId)
    }

    /**
     * Builds a fresh instance for each call, so separate invocations do not share fields, then
     * starts invokeSuspend undispatched on the caller's continuation; the return is the result or
     * COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2 must be a Continuation, or the cast throws ClassCastException.
        val coroutine = create(p1, p2 as Continuation<*>)
        val body: suspend () -> Any? = { coroutine.invokeSuspend() }
        return body.startCoroutineUninterceptedOrReturn(p2 as Continuation<Any?>)
    }
}
