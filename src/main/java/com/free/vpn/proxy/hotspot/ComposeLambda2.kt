package com.free.vpn.proxy.hotspot

import android.animation.ValueAnimator
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.BackHandlerKt
import androidx.activity.compose.`BackHandlerKt$BackHandler$backCallback$1$1`
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.compose.LifecycleEffectKt
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.data.remote.RemoteRepository
import com.free.vpn.proxy.hotspot.ui.components.stateview.CustomBrandView
import com.free.vpn.proxy.hotspot.ui.components.stateview.OrangeStateView
import com.free.vpn.proxy.hotspot.ui.signup.BaseSignUpVM
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskCompletionSource
import kotlin.collections.CollectionsKt
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.tasks.TasksKt

/**
 * kind picks the call that invoke forwards to. first, second, third and p1 are cast to the types
 * that branch expects, so a value that does not match its kind throws ClassCastException.
 */
class ComposeLambda2(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Function1<Any?, Any?> {
    /**
     * The fields are stored as value, sender, request, in the order that branch 11 reads them.
     */
    constructor(sender: RequestSender, request: ApiRequest, value: String) : this(value, sender, request, 11)

    /**
     * The two strings go into first and second and the repository into third, matching branch 12.
     */
    constructor(repository: RemoteRepository, firstValue: String, secondValue: String) : this(firstValue, secondValue, repository, 12)

    /**
     * Kinds 0 to 14 each have a branch. Any other kind falls through to the Transformations call.
     */
    override fun invoke(p1: Any?): Any? {
        run {
            when (kind) {
                0 -> return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.H(
                first as String,
                second as String,
                third as Array<Any?>,
                p1 as SupportSQLiteDatabase,
                )
                12 -> return RemoteRepository.onRequestFailure(
                third as RemoteRepository,
                first as String,
                second as String,
                p1 as Throwable,
                )
                11 -> {
                    // The constructor accepts any RequestSender, but this branch requires a
                    // DefaultRequestSender and throws for any other implementation.
                    val sender = second as DefaultRequestSender
                    val request = third as ApiRequest
                    val value = first as String
                    // For this kind p1 is the completion callback, not a data value.
                    val completion = p1 as Function1<Any?, Any?>
                    return CompletionRunner.runWithCompletion(completion, SendRequestTask(sender, request, value, null))
                }
                10 -> return OrangeStateView.onStateAnimationUpdate(
                first as OrangeStateView,
                second as ConnectionState,
                third as Server,
                p1 as ValueAnimator,
                )
                9 -> return Navigator.b(
                first as Navigator<NavDestination>,
                second as NavOptions?,
                third as Navigator.Extras?,
                p1 as NavBackStackEntry,
                )
                8 -> return LifecycleEffectKt.s(
                first as LifecycleOwner,
                second as LifecycleResumePauseEffectScope,
                third as Function1<LifecycleResumePauseEffectScope, LifecyclePauseOrDisposeEffectResult>,
                p1 as DisposableEffectScope,
                )
                7 -> return LifecycleEffectKt.e(
                first as LifecycleOwner,
                second as LifecycleStartStopEffectScope,
                third as Function1<LifecycleStartStopEffectScope, LifecycleStopOrDisposeEffectResult>,
                p1 as DisposableEffectScope,
                )
                6 -> return LifecycleEffectKt.c(
                first as LifecycleOwner,
                second as Lifecycle.Event,
                third as State<Function0<Unit>>,
                p1 as DisposableEffectScope,
                )
                5 -> return FragmentNavigator.e(
                first as FragmentNavigator,
                second as Fragment,
                third as NavBackStackEntry,
                p1 as LifecycleOwner,
                )
                4 -> return CustomBrandView.onStateAnimationUpdate(
                first as CustomBrandView,
                second as ConnectionState,
                third as Server,
                p1 as ValueAnimator,
                )
                3 -> return BaseSignUpVM.onAccountResponse(
                first as BaseSignUpVM,
                second as AccountOperationSpec,
                third as AccountOperationSpec,
                p1 as AccountResponse,
                )
                // The plans header is always emitted. The section header and the item rows are
                // added only when the plan list is non-empty.
                2 -> {
                    val flow = first as Flow<Boolean>
                    val onClick = second as Function1<Boolean, Unit>
                    val itemsState = third as State<List<PlanItemData>>
                    val scope = p1 as LazyListScope
                    scope.item(
                    null,
                    null,
                    ComposableLambdaKt.composableLambdaInstance(-1554863469, true, PlansHeaderContent(0, flow, onClick)),
                    )
                    if (!itemsState.value.isEmpty()) {
                        scope.item(null, null, PlansSingletons.sectionHeader)
                        val value = itemsState.value
                        // This derived list supplies both the item count and the row content, so
                        // the two stay consistent with each other.
                        val list = CollectionsKt.k0(ItemComparator(1), value)
                        val contentType = NullContentType.INSTANCE
                        scope.items(
                        list.size,
                        null,
                        IndexedContentType(0, contentType, list),
                        ComposableLambdaKt.composableLambdaInstance(-632812321, true, PlanItemContent(list)),
                        )
                    }
                    return Unit
                }
                1 -> return BackHandlerKt.b(
                first as OnBackPressedDispatcher?,
                second as LifecycleOwner,
                third as `BackHandlerKt$BackHandler$backCallback$1$1`,
                p1 as DisposableEffectScope,
                )
                14 -> return TasksKt.a(
                first as CancellationTokenSource,
                second as Deferred<*>,
                third as TaskCompletionSource<*>,
                p1 as Throwable,
                )
                13 -> {
                    val scope = first as CoroutineScope
                    val source = second as PipelineSource
                    val item = third as PipelineItem
                    p1 as PipelineItem
                    CoroutineHelpers.launchInScope(scope, PipelineCoroutine(source, item, null, 22))
                    return Unit
                }
                else -> return Transformations.e(
                first as Function1<Any?, Any?>,
                second as Ref.ObjectRef<Any>,
                third as MediatorLiveData<Any>,
                p1,
                )
            }
        }
    }
}
