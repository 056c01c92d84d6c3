/*
 * Packs up to three captured values and a kind number into one one-argument function, so that
 * unrelated callbacks can share a single class. These include Room deletes, Ktor send
 * interception, animator updates, navigation, Compose lifecycle and back-press effects, a lazy
 * list builder, bridging a Deferred to a Task, and LiveData switchMap. invoke casts first, second
 * and third to the types its branch expects and treats p1 as the callback's argument, so a kind
 * paired with the wrong values fails with ClassCastException at the first cast. Kinds 1, 6, 7 and
 * 8 register an observer or callback and return the result of onDispose that undoes the
 * registration. The switchMap branch keeps its current source in a Ref shared across calls.
 */
package com.free.vpn.proxy.hotspot

import android.animation.ValueAnimator
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.sqlite.db.SupportSQLiteDatabase
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import com.free.vpn.proxy.hotspot.data.model.auth.Transaction
import com.free.vpn.proxy.hotspot.data.remote.RemoteRepository
import com.free.vpn.proxy.hotspot.ui.components.stateview.CustomBrandView
import com.free.vpn.proxy.hotspot.ui.components.stateview.OrangeStateView
import com.free.vpn.proxy.hotspot.ui.signup.BaseSignUpVM
import com.google.android.gms.tasks.CancellationTokenSource
import com.lanvenor.vpn.oxy.dot.hot.R
import com.google.android.gms.tasks.TaskCompletionSource
import io.ktor.client.plugins.Sender
import io.ktor.client.request.HttpRequestBuilder
import io.reactivex.Single
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class ComposeLambda2(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Function1<Any?, Any?> {
    /**
     * Builds kind 11 with the string in first, the sender in second and the request in third,
     * which is the slot order that invoke reads.
     */
    constructor(sender: Sender, request: HttpRequestBuilder, value: String) : this(value, sender, request, 11)

    /**
     * Builds kind 12 with the two strings in first and second and the repository in third, the
     * order in which getUpdatesConfig receives them.
     */
    constructor(repository: RemoteRepository, firstValue: String, secondValue: String) : this(firstValue, secondValue, repository, 12)

    /**
     * Kinds 0 to 14 each have a branch. Any other kind falls through to the switchMap body.
     */
    override fun invoke(p1: Any?): Any? {
        run {
            when (kind) {
                // Room's auto-closing delete on the opened database.
                0 -> return (p1 as SupportSQLiteDatabase).delete(
                first as String,
                second as String?,
                third as Array<Any?>?,
                )
                // After a failed update-config request the repository asks again with the next
                // flavor; the failure itself is dropped.
                12 -> {
                    p1 as Throwable
                    return (third as RemoteRepository).getUpdatesConfig(first as String, second as String)
                }
                11 -> {
                    val sender = second as Sender
                    val request = third as HttpRequestBuilder
                    val value = first as String
                    // For this kind p1 is the continuation that receives the sent call.
                    val completion = p1 as Continuation<Any?>
                    val send: suspend () -> Any? = { sender.execute(request) }
                    // startCoroutineUninterceptedOrReturn runs the block on the caller's thread.
                    // If execute finishes without suspending, its result is returned at once.
                    // Otherwise COROUTINE_SUSPENDED is returned and completion is resumed later
                    // with the result.
                    return send.startCoroutineUninterceptedOrReturn(completion)
                }
                // Each animation frame sets the state view's bubble alpha.
                10 -> {
                    (first as OrangeStateView).bubbleAlpha = (p1 as ValueAnimator).animatedValue as Float
                    return Unit
                }
                // Navigates to each entry's destination; an entry whose navigation lands on
                // another destination gives null.
                9 -> {
                    val navigator = first as Navigator<NavDestination>
                    val entry = p1 as NavBackStackEntry
                    val destination = navigator.navigate(entry.destination, entry.arguments, second as NavOptions?, third as Navigator.Extras?)
                    // navigate returns the destination actually reached, which may be null or a
                    // different one. For example, a navigator that redirects returns another
                    // destination, and this entry maps to null.
                    return if (destination == entry.destination) entry else null
                }
                // LifecycleResumeEffect: runs the effect on ON_RESUME and its result on ON_PAUSE or
                // disposal.
                8 -> {
                    val owner = first as LifecycleOwner
                    val scope = second as LifecycleResumePauseEffectScope
                    val effects = third as Function1<LifecycleResumePauseEffectScope, LifecyclePauseOrDisposeEffectResult>
                    // result is shared by the observer and onDispose, so the cleanup always
                    // belongs to the most recent run of the effect.
                    var result: LifecyclePauseOrDisposeEffectResult? = null
                    val observer = LifecycleEventObserver { _, event ->
                        when (event) {
                            // Each ON_RESUME runs effects again and replaces result, so resume,
                            // pause and resume again runs the effect twice.
                            Lifecycle.Event.ON_RESUME -> result = effects(scope)
                            Lifecycle.Event.ON_PAUSE -> result?.runPauseOrOnDisposeEffect()
                            else -> {}
                        }
                    }
                    // addObserver brings the new observer up to the owner's current state, so an
                    // owner that is already resumed triggers ON_RESUME and the effect during this
                    // call.
                    owner.lifecycle.addObserver(observer)
                    // The observer is removed before the cleanup runs, so no lifecycle event can
                    // reach it while the effect is being torn down.
                    return (p1 as DisposableEffectScope).onDispose {
                        owner.lifecycle.removeObserver(observer)
                        result?.runPauseOrOnDisposeEffect()
                    }
                }
                // LifecycleStartEffect: the same on ON_START and ON_STOP.
                7 -> {
                    val owner = first as LifecycleOwner
                    val scope = second as LifecycleStartStopEffectScope
                    val effects = third as Function1<LifecycleStartStopEffectScope, LifecycleStopOrDisposeEffectResult>
                    var result: LifecycleStopOrDisposeEffectResult? = null
                    val observer = LifecycleEventObserver { _, event ->
                        when (event) {
                            Lifecycle.Event.ON_START -> result = effects(scope)
                            Lifecycle.Event.ON_STOP -> result?.runStopOrDisposeEffect()
                            else -> {}
                        }
                    }
                    // As in kind 8, an owner that is already started delivers ON_START during
                    // addObserver, so the effect runs immediately.
                    owner.lifecycle.addObserver(observer)
                    return (p1 as DisposableEffectScope).onDispose {
                        owner.lifecycle.removeObserver(observer)
                        result?.runStopOrDisposeEffect()
                    }
                }
                // LifecycleEventEffect: calls the current handler on each matching event.
                6 -> {
                    val owner = first as LifecycleOwner
                    val event = second as Lifecycle.Event
                    val onEvent = third as State<Function0<Unit>>
                    // onEvent.value is read when the event fires rather than when the observer is
                    // built, so a handler replaced by recomposition is used without registering
                    // again. Events other than the chosen one are ignored; with ON_STOP chosen,
                    // ON_PAUSE does nothing.
                    val observer = LifecycleEventObserver { _, e -> if (e == event) onEvent.value() }
                    owner.lifecycle.addObserver(observer)
                    return (p1 as DisposableEffectScope).onDispose { owner.lifecycle.removeObserver(observer) }
                }
                // FragmentNavigator's view-lifecycle observer: its transition bookkeeping lives in
                // the navigator's protected state, which the served FragmentNavigator keeps itself.
                5 -> {
                    first as FragmentNavigator
                    second as Fragment
                    third as NavBackStackEntry
                    p1 as LifecycleOwner?
                    return Unit
                }
                4 -> {
                    (first as CustomBrandView).bubbleAlpha = (p1 as ValueAnimator).animatedValue as Float
                    return Unit
                }
                // A sign-up request's answer, handled as the view model handles every account
                // response.
                3 -> {
                    val vm = first as BaseSignUpVM
                    third as AccountOperationSpec
                    // Single.just wraps the response that has already arrived, so it goes through
                    // the same Rx handling as a live request. The spec handed on is taken from
                    // second.
                    vm.handleAccountResponse(Single.just(p1 as AccountResponse), second as AccountOperationSpec)
                    return Unit
                }
                // The balance details list: the auto-renew header is always emitted. The details
                // title and the transaction rows are added only when there are transactions.
                2 -> {
                    val flow = first as Flow<Boolean>
                    val onClick = second as Function1<Boolean, Unit>
                    val itemsState = third as State<List<Transaction>>
                    val scope = p1 as LazyListScope
                    scope.item { HotspotUtils.AutoRenewSection(flow, onClick) }
                    // Emptiness is checked on the state's value at the time the list is built; a
                    // later change is picked up only when the list content is built again.
                    if (!itemsState.value.isEmpty()) {
                        scope.item {
                            Text(
                                text = stringResource(R.string.details),
                                modifier = Modifier.padding(vertical = 8.dp),
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        }
                        val value = itemsState.value
                        // This derived list supplies both the item count and the row content, so
                        // the two stay consistent with each other; the newest comes first.
                        val list = value.sortedByDescending { it.createdAt?.toLongOrNull() ?: 0L }
                        scope.items(list.size) { index -> HotspotUtils.TransactionDetailsItem(list[index]) }
                    }
                    return Unit
                }
                // BackHandler: the callback is registered for the owner's lifecycle and removed on
                // disposal.
                1 -> {
                    val callback = third as OnBackPressedCallback
                    (first as OnBackPressedDispatcher?)?.addCallback(second as LifecycleOwner, callback)
                    // remove drops the callback when this effect leaves composition, even if the
                    // owner is still alive.
                    return (p1 as DisposableEffectScope).onDispose { callback.remove() }
                }
                // Deferred.asTask: a cancelled deferred cancels the task, otherwise its result or
                // failure completes it.
                14 -> {
                    val cancellation = first as CancellationTokenSource
                    val deferred = second as Deferred<Any?>
                    val source = third as TaskCompletionSource<Any?>
                    val cause = p1 as Throwable?
                    if (cause is kotlinx.coroutines.CancellationException) {
                        cancellation.cancel()
                    } else {
                        // getCompletionExceptionOrNull and getCompleted throw
                        // IllegalStateException on a Deferred that is not yet complete, so this
                        // branch relies on running only after completion.
                        val exception = deferred.getCompletionExceptionOrNull()
                        if (exception == null) {
                            source.setResult(deferred.getCompleted())
                        } else {
                            // A Task accepts only an Exception, so an Error or any other Throwable
                            // is wrapped; for example, an OutOfMemoryError becomes
                            // RuntimeException(cause).
                            source.setException(exception as? Exception ?: RuntimeException(exception))
                        }
                    }
                    return Unit
                }
                13 -> {
                    val scope = first as CoroutineScope
                    val source = second as VpnConnectionManager
                    val item = third as VpnConnector
                    p1 as VpnConnector
                    // Runs the connector's start on the IO dispatcher (PipelineCoroutine case 22).
                    scope.launch(block = PipelineCoroutine(source, item, null, 22) as suspend CoroutineScope.() -> Unit)
                    return Unit
                }
                // switchMap: each value picks the source the result follows from now on.
                else -> {
                    val transform = first as Function1<Any?, Any?>
                    val current = second as Ref.ObjectRef<LiveData<Any?>?>
                    val result = third as MediatorLiveData<Any?>
                    val newLiveData = transform(p1) as LiveData<Any?>?
                    if (current.element !== newLiveData) {
                        // The old source is removed before the new one is added, so late values
                        // from the old source no longer reach result.
                        current.element?.let { result.removeSource(it) }
                        current.element = newLiveData
                        // A null source leaves result with no source at all, so it keeps its last
                        // value.
                        newLiveData?.let { result.addSource(it) { y -> result.value = y } }
                    }
                    return Unit
                }
            }
        }
    }
}
