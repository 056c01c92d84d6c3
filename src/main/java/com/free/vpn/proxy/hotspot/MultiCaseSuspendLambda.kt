/*
 * Runs many small suspend bodies from one class, with the integer case index fixed at construction
 * choosing which body runs. Each instance carries a captured object, usually the screen, view
 * model or manager being acted on, and a payload, usually the value emitted to the block or a
 * second captured object. A caller goes through invoke, which uses create to build a fresh
 * instance for the given continuation and then calls invokeSuspend on it. Most bodies update UI,
 * view-model state or stored push messages and return Unit. Cases 18, 19 and 23 instead return a
 * decoded value, null or a Result to whoever awaits them.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.view.View
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.datastore.preferences.core.MutablePreferences
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.DiscountHeaderLayoutBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentPreofferBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.ShareQrDialogBinding
import com.free.vpn.proxy.hotspot.data.model.analytics.ConnectionStatusV4Event
import com.free.vpn.proxy.hotspot.data.model.auth.Account
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiError
import com.free.vpn.proxy.hotspot.data.model.auth.AccountBalance
import com.free.vpn.proxy.hotspot.data.model.auth.Device
import com.free.vpn.proxy.hotspot.data.model.auth.SubscriptionStatus
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.NotificationItem
import com.free.vpn.proxy.hotspot.data.model.exceptions.HttpRequestException
import com.free.vpn.proxy.hotspot.data.model.push.PushMessageEntity
import com.free.vpn.proxy.hotspot.data.model.push.PushMessageUpdateDTO
import com.free.vpn.proxy.hotspot.data.model.push.PushMessageUpdateType
import com.free.vpn.proxy.hotspot.data.model.storage.MigrationRule
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnErrorType
import com.free.vpn.proxy.hotspot.data.workers.push.OneTimePushNotificationShowWorker
import com.free.vpn.proxy.hotspot.ui.billing.account_balance.BalanceTopUpFragment
import com.free.vpn.proxy.hotspot.ui.billing.subscription.base.BaseSubscriptionFragment
import com.free.vpn.proxy.hotspot.ui.billing.subscription.new_paywall.PayMethodsBottomSheetFragment
import com.free.vpn.proxy.hotspot.ui.faq.FaqFragment
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.MainVM
import com.free.vpn.proxy.hotspot.ui.main.profile.devices.DevicesVM
import com.free.vpn.proxy.hotspot.ui.main.profile.profile.ProfileVM
import com.free.vpn.proxy.hotspot.ui.main.share.ShareQrDialog
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment
import com.free.vpn.proxy.hotspot.ui.shortcut.ShortcutToggleActivity
import com.free.vpn.proxy.hotspot.ui.signup.fragments.restore_password.RestorePasswordVM
import com.free.vpn.proxy.hotspot.ui.signup.fragments.sign_up.SignUpFragment
import com.free.vpn.proxy.hotspot.ui.support.SupportBottomSheetFragment
import com.free.vpn.proxy.hotspot.ui.websites.WebsitesVM
import com.google.gson.Gson
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.Request
import timber.log.Timber

/** Single class for many suspend lambdas; [caseIndex] selects the body. */
@Suppress("UNCHECKED_CAST")
class MultiCaseSuspendLambda : SuspendLambdaBase, Function2<Any?, Any?, Any?> {

    /**
     * Selects the branch of invokeSuspend. It is also copied unchanged into every instance that
     * create builds, so one lambda always keeps running the same body.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Object the chosen body acts on or reads from. Its runtime type depends on the case, and each
     * branch casts it without a check, so a mismatched object throws ClassCastException when the
     * body runs.
     */
    @JvmField
    val captured: Any?

    @JvmField
    var payload: Any? = null

    /**
     * Used for cases whose payload comes from the invocation argument. The payload stays null
     * until create assigns it.
     */
    constructor(caseIndex: Int, captured: Any?, continuation: Continuation<Any?>?) : super(2, continuation) {
        this.caseIndex = caseIndex
        this.captured = captured
    }

    /**
     * Used when the payload is known at construction. The argument order differs from the other
     * constructor (payload first, case index last), so callers must match it exactly.
     */
    constructor(payload: Any?, captured: Any?, continuation: Continuation<Any?>?, caseIndex: Int) : super(2, continuation) {
        this.caseIndex = caseIndex
        this.payload = payload
        this.captured = captured
    }

    /**
     * For the listed cases the new instance copies this instance's payload and ignores value. For
     * every other case, value becomes the payload. For example, when case 6 is invoked with true,
     * the new instance's payload is true, and invokeSuspend sets isLoading to true.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (caseIndex) {
            // these cases keep the payload given at construction
            1, 3, 7, 12, 13, 16, 17, 18, 19, 20, 22, 23 ->
                MultiCaseSuspendLambda(payload, captured, continuation, caseIndex)
            else -> MultiCaseSuspendLambda(caseIndex, captured, continuation).also { it.payload = value }
        }
    }

    /**
     * Builds a fresh instance bound to continuation p2 and runs its body at once with a successful
     * empty result. The value returned is whatever invokeSuspend returns.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows any failure the continuation was resumed with before any branch runs.
        result.getOrThrow()
        when (caseIndex) {
            0 -> {
                val s = payload as String?
                val it = captured as BalanceTopUpFragment
                // A null payload counts as "0". A non-numeric string makes toFloat throw. For
                // example, "12.5" is passed as 12.5f to formatAmount, and the currency string is
                // appended directly after the formatted amount.
                it.vb.currentBalanceValue.text = "${ContextColors.formatAmount((s ?: "0").toFloat())}${it.getString(R.string.main_tool_currency)}"
            }
            19 -> {
                // Reads the stored string for the rule's key and returns the value after
                // decrypting it when a cypher is set. A missing or blank value returns null and
                // skips the callback. Any exception, including one from decrypt or the callback,
                // is logged and Unit is returned.
                val it = captured as MigrationRule.StringMigrationRule
                return try {
                    (payload as SharedPreferences)
                        .getString(it.key, null)
                        ?.takeIf { value -> value.isNotBlank() }
                        ?.let { value ->
                            (it.cypher)?.decrypt(value) ?: value
                        }
                        ?.also { value ->
                            it.callback.invoke(value)
                        }
                } catch (exception: Exception) {
                    Timber.e(exception)
                    Unit
                }
            }
            22 -> {
                val fragment = payload as SupportBottomSheetFragment
                val counter = captured as Int?
                fragment.vb
                    .apply {
                        // A null counter throws here before any text changes. A count above zero
                        // switches both the subtitle and the button to their reply/online strings,
                        // while zero or below uses the default/offline ones.
                        supportMenu.badge.setBadgeCounter(counter!!)
                        if (counter > 0) {
                            chatMessage.text = fragment.getString(R.string.support_menu_subtitle_reply)
                            btnStartChat.text = fragment.getString(R.string.support_online_btn)
                        } else {
                            chatMessage.text = fragment.getString(R.string.support_menu_subtitle)
                            btnStartChat.text = fragment.getString(R.string.support_offline_btn)
                        }
                    }
            }
            6 -> {
                val newState = payload as Boolean
                (captured as MainVM).updateState { it.copy(isLoading = newState) }
            }
            18 -> {
                // Same read-and-decrypt path as the string rule. The text is then parsed with Gson
                // into the rule's type. A parse failure is logged, gives null and skips the
                // callback, so the callback only ever receives a parsed object.
                val it = captured as MigrationRule.ObjectMigrationRule
                return try {
                    (payload as SharedPreferences)
                        .getString(it.key, null)
                        ?.takeIf { value -> value.isNotBlank() }
                        ?.let { value -> (it.cypher)?.decrypt(value) ?: value }
                        ?.let { decoded ->
                            try {
                                Gson().fromJson<Any>(decoded, (it.type))
                            } catch (exception: Exception) {
                                Timber.e(exception)
                                null
                            }
                        }
                        ?.also { obj ->
                            (it.callback as Function1<Any, Unit>).invoke(obj)
                        }
                } catch (exception: Exception) {
                    Timber.e(exception)
                    Unit
                }
            }
            23 -> {
                // The request is executed synchronously on whatever thread runs this body.
                // Failures are returned as Result values rather than thrown.
                val request = Request.Builder()
                    .url(payload as String)
                    .addHeader("Connection", "close")
                    .build()
                return try {
                    (captured as HttpClientHolder).client.newCall(request).execute().use { response ->
                        if (response.code in 200..299) {
                            Result.success(Unit)
                        } else {
                            Result.failure<Unit>(HttpRequestException(response.code, response.message))
                        }
                    }
                } catch (exception: Exception) {
                    // Network and other exceptions are logged and wrapped as failures, so callers
                    // only need to inspect the returned Result.
                    Timber.e(exception)
                    Result.failure<Unit>(exception)
                }
            }
            1 -> {
                (payload as BaseSubscriptionFragment).apply {
                    val subscription = captured as SubscriptionItemVM
                    // The order is built with "balance" as its payment method and the account's
                    // promo code when one exists. Otherwise that field is null.
                    order = Order(
                        subscription.productId,
                        subscription.productName,
                        subscription.getFullPrice(),
                        null,
                        subscription.getDiscountedPrice(),
                        vm.isDiscount,
                        null,
                        null,
                        "balance",
                        vm.appSettingsRepository.account?.user?.promoCode?.code
                    )
                    // The order reference is assigned after construction and before the charge, so
                    // the charge always sees a reference.
                    order?.orderRef = RequestUtils.generateShortId()
                    vm.chargeOrderFromBalance(order)
                }
            }
            17 -> {
                val dialog = payload as ShareQrDialog
                try {
                    // Encoding runs on the thread of the current coroutine. Only the view update
                    // moves to the main dispatcher.
                    val bitmap = QrCodeEncoder.encodeBitmap(dialog.link)
                    // Starts case 16 with the binding as its payload and the bitmap as its
                    // captured object. Case 16 keeps its constructed payload, so the scope passed
                    // at launch is not used.
                    dialog.scope.launch(
                        Dispatchers.Main,
                        block = MultiCaseSuspendLambda(captured, bitmap, null, 16) as suspend CoroutineScope.() -> Unit
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If encoding fails, the QR view is never updated; the dialog closes instead.
                    dialog.scope.launch(
                        Dispatchers.Main,
                        block = { dialog.dismiss() }
                    )
                }
            }
            2 -> {
                val seconds = payload as Long?
                (captured as DiscountHeaderLayoutBinding).apply {
                    // A null value hides the timer and leaves its previous text in place. Any
                    // non-null value, including zero, shows the timer with the formatted time.
                    timer.visibility = (if (seconds != null) View.VISIBLE else View.GONE)
                    if (seconds != null) timer.text = TimeFormatter.formatTimer(seconds)
                }
            }
            21 -> {
                val status = payload as SubscriptionStatus
                // Only an active or expired subscription navigates back. Any other status leaves
                // the sign-up screen open.
                when (status) {
                    SubscriptionStatus.ACTIVE,
                    SubscriptionStatus.EXPIRED -> (captured as SignUpFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
                    else -> Unit
                }
            }
            9 -> {
                val timerFormat = payload as String
                // The same timer string is written to both the header timer and the discount timer
                // so the two always match.
                with(captured as FragmentPreofferBinding) {
                    headerSection.preofferTimer.text = timerFormat
                    discountTimer.text = timerFormat
                }
            }
            7 -> {
                (payload as MainVM).stepAccentInfo.value = (captured as AccentInfo)
            }
            20 -> {
                (payload as (Bitmap) -> Unit).invoke(captured as Bitmap)
            }
            4 -> {
                val data = payload as List<Nothing>
                (captured as FaqFragment).adapter.setItems(data)
            }
            11 -> {
                val instance = captured as PushMessageScheduler
                val list = payload as List<PushMessageUpdateDTO>
                // Each update is handled on its own. A deletion always launches a push task, while
                // the other three types schedule work only under the conditions below.
                list.forEach {
                    when (it.updateType) {
                        PushMessageUpdateType.DELETED -> {
                            instance.scope.launch(block = PushMessageTask(instance, it.entity, it.id, null) as suspend CoroutineScope.() -> Unit)
                        }
                        PushMessageUpdateType.UPDATED,
                        PushMessageUpdateType.NEW,
                        PushMessageUpdateType.CHECK -> {
                            val entity = it.entity
                            // Entities that already have a worker id are skipped. Repeated CHECK
                            // updates for the same message therefore never schedule a second
                            // worker or send a second analytics event.
                            if (entity != null && instance.shouldSchedule(entity)) {
                                if (entity.scheduledWorkerId.isNullOrBlank()) {
                                    // The worker id is stored on the entity before the analytics
                                    // event and the task launch, so the task receives an entity
                                    // that already carries it.
                                    entity.scheduledWorkerId = OneTimePushNotificationShowWorker.scheduleNextWorker(instance.context, it.id, false).toString()
                                    instance.analytics.track(
                                        AnalyticsEventImpl(
                                            620,
                                            "PushNotificationEvent",
                                            mapOf(
                                                "notificationId" to StringUtils2.orDefault(entity.item.id, it.id),
                                                "event" to "PushScheduled",
                                                "action" to StringUtils2.orDefault(entity.item.action?.key, ""),
                                                "notificationType" to StringUtils2.orDefault(entity.item.type?.type, "")
                                            )
                                        )
                                    )
                                    instance.scope.launch(block = PushMessageTask(instance, it.id, entity, null) as suspend CoroutineScope.() -> Unit)
                                }
                            }
                        }
                    }
                }
            }
            5 -> {
                val step = payload as TutorialStep
                (captured as MainActivity).handleTutorialStep(step)
            }
            12 -> {
                val self = captured as PushMessageRepository
                val store = self.dataStore
                val incoming = payload as List<NotificationItem>
                // Store keys are the notification id prefixed with "nf_". For example, id 42 is
                // kept under "nf_42".
                val incomingKeys = incoming.map { notificationItem -> "nf_${notificationItem.id}" }
                val diff = mutableListOf<PushMessageUpdateDTO>()

                // delete by keys not in incoming list
                val keysToDelete = store.findKeysByPrefix("nf_").filterNot(incomingKeys::contains)

                // Example: stored keys nf_1 and nf_2 with incoming ids 2 and 3. nf_1 is deleted
                // and reported as DELETED, nf_2 is compared below, and nf_3 is saved as NEW.
                keysToDelete.forEach {
                    store.deleteByKey(it)
                    diff.add(PushMessageUpdateDTO(it, null, PushMessageUpdateType.DELETED))
                }

                // diff update
                incoming.forEach {
                    val key = "nf_${it.id}"
                    if (store.hasKey(key)) {
                        val savedEntity = store.getEncryptedObject(key, PushMessageEntity::class.java as Class<PushMessageEntity?>, null)
                        // A key that exists but cannot be read as an entity is skipped, so it
                        // produces no diff entry and is not rewritten.
                        if (savedEntity == null) return@forEach
                        // A changed item replaces the stored one and is reported as UPDATED. An
                        // equal item is reported as CHECK so that consumers can still re-evaluate
                        // scheduling for it.
                        if (savedEntity.item != it) {
                            savedEntity.item = it
                            self.saveEntity(key, savedEntity)
                            diff.add(PushMessageUpdateDTO(key, savedEntity, PushMessageUpdateType.UPDATED))
                        } else {
                            diff.add(PushMessageUpdateDTO(key, savedEntity, PushMessageUpdateType.CHECK))
                        }
                    } else {
                        val updatedEntity = PushMessageEntity(it)
                        self.saveEntity(key, updatedEntity)
                        diff.add(PushMessageUpdateDTO(key, updatedEntity, PushMessageUpdateType.NEW))
                    }
                }
                // The whole diff replaces the previous value. An empty incoming list with no
                // stored keys publishes an empty list.
                self.updates.update { diff }
            }
            13 -> {
                val vm = payload as RestorePasswordVM
                val enteredCode = captured as String
                vm.updateState { it.copy(isLoading = true) }
                // The checks run in order and the first match wins: a missing sent code, then
                // empty input, then fewer than 5 characters, then a mismatch. For example, a sent
                // "12345" with an entered "123" reports the too-short error.
                val (resMsg, type) = when {
                    vm.lastConfirmationCode.isBlank() ->
                        ResourceText(R.string.restore_errors_default_code) to SignupErrorCode.CONFIRM_CODE_NOT_RECEIVED
                    enteredCode.isEmpty() ->
                        ResourceText(R.string.restore_code_is_empty) to SignupErrorCode.CONFIRM_CODE_EMPTY
                    enteredCode.length < 5 ->
                        ResourceText(R.string.restore_confirm_code_too_short) to SignupErrorCode.CONFIRM_CODE_SHORT
                    enteredCode != vm.lastConfirmationCode ->
                        ResourceText(AccountApiError.YunpianWrongCode.errorMessageRes) to SignupErrorCode.CONFIRM_CODE_NO_MATCH
                    else -> null to SignupErrorCode.CONFIRM_CODE_NOT_RECEIVED
                }
                if (resMsg != null) vm.updateState { it.copy(errorLabel = resMsg, confirmationCodeError = SignupError(type)) }
                // Only a complete match reaches here with no message. In that case no error state
                // is written and the confirmation event is emitted instead.
                if (resMsg == null) vm.emitEvent(CodeConfirmedEvent)
                // Loading is turned off on every path, whether or not an error was set.
                vm.updateState { it.copy(isLoading = false) }
            }
            16 -> {
                val binding = payload as ShareQrDialogBinding
                val bitmap = captured as Bitmap
                binding.imgQr.setImageBitmap(bitmap)
                // The spinner is hidden and the image shown only after the bitmap is in place, so
                // an empty image view is never displayed.
                binding.progress.visibility = View.GONE
                binding.imgQr.visibility = View.VISIBLE
            }
            8 -> {
                val item = payload as Pair<SubscriptionItemVM?, AccountBalance?>
                (captured as PayMethodsBottomSheetFragment).apply {
                    // With no subscription in the pair, nothing happens. A present subscription is
                    // passed on together with the balance, which may be null.
                    item.first?.let { sub ->
                        val balance = item.second
                        onSubscriptionItemSelected(sub, balance)
                    }
                }
            }
            14 -> {
                val server = payload as Server
                val instance = captured as VpnConnectionManager
                instance.logSession("server changed:$server")
                // The next connect takes this server.
                instance.serverEvents.value = server
            }
            15 -> {
                val value = payload as MutablePreferences
                // Writes the captured session id into the preferences being edited. The change
                // persists only when the enclosing edit completes.
                value[PreferencesEdit.SESSION_ID] = captured as String
            }
            25 -> {
                val event = payload as VpnConnectionState
                val x = captured as VpnConnectionManager
                val context: Context = x.context
                // The shortcut is refreshed only for an active subscription. Without one, the
                // existing shortcut is left unchanged and the analytics below still run.
                if (x.appSettings.combinedSubscriptionStatus.isActive) {
                    val uiState = event.toUiState()
                    // Connecting (BUFFERING) and connected get the disconnect label; every other
                    // state gets connect.
                    val title = if (uiState != VpnUiState.BUFFERING && uiState != VpnUiState.CONNECTED) {
                        context.getString(R.string.shortcut_long_label_connect)
                    } else {
                        context.getString(R.string.shortcut_long_label_disconnect)
                    }
                    // The fixed id "vpnToggle" makes each push replace the same dynamic shortcut
                    // instead of adding a new one. Tapping it opens ShortcutToggleActivity with
                    // ACTION_MAIN.
                    val info: ShortcutInfoCompat = ShortcutInfoCompat
                        .Builder(context, "vpnToggle")
                        .setShortLabel(title)
                        .setLongLabel(title)
                        .setIcon(IconCompat.createWithResource(context, R.drawable.ic_short_log))
                        .setIntent(
                            Intent(context, ShortcutToggleActivity::class.java).apply {
                                action = Intent.ACTION_MAIN
                            }
                        )
                        .build()
                    ShortcutManagerCompat.pushDynamicShortcut(context, info)
                }
                // Every error is tracked as failed_connect. Only the two cascade error types also
                // end the session.
                if (event is VpnConnectionState.Error) {
                    x.sendConnectionStatus(ConnectionStatusV4Event.Status.failed_connect)
                    if (event.errorType == VpnErrorType.CascadeConnectionTimeout ||
                        event.errorType == VpnErrorType.CascadeServersLimitReached
                    ) {
                        // The disconnect runs in the application scope, so it is not cancelled
                        // along with this block.
                        x.appScope.launch { x.disconnect(false) }
                    }
                } else if (event is VpnConnectionState.Connected) {
                    x.sendConnectionStatus(ConnectionStatusV4Event.Status.connected)
                } else if (event is VpnConnectionState.Reconnecting) {
                    x.sendConnectionStatus(ConnectionStatusV4Event.Status.reconnecting)
                } else if (event is VpnConnectionState.Reconnected) {
                    x.sendConnectionStatus(ConnectionStatusV4Event.Status.reconnected)
                }
            }
            10 -> {
                val viewModel = captured as ProfileVM
                val account = payload as Account?
                if (account != null) {
                    viewModel.updateState { it.copy(account = account) }
                } else {
                    // A null account is a signed-out one: the screen closes as on logout.
                    viewModel.emitEvent(LogoutEvent)
                }
            }
            // Passes each trial session tick straight to the controller, which decides what the
            // tick changes.
            24 -> {
                val session = payload as TrialSession
                val instance = captured as TrialController
                instance.onTrialTick(session)
            }
            // Forwards the updated trial session to the VPN screen so it can refresh its trial
            // display.
            26 -> {
                val session = payload as TrialSession
                (captured as VpnFragment).onTrialSessionUpdated(session)
            }
            3 -> {
                (payload as DevicesVM).emitEvent(DevicesLoaded(captured as List<Device>))
            }
            else -> {
                // Handles any case index not matched above, replacing the websites list in the
                // view-model state with the payload.
                val websites = payload as List<Nothing>
                (captured as WebsitesVM).updateState { it.copy(sites = websites) }
            }
        }
        // Every branch without its own return ends here with Unit.
        return Unit
    }
}
