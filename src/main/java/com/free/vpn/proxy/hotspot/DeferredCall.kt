/*
 * Holds three untyped arguments and a case index as a no-argument function, so a call can be set
 * up now and run later. invoke picks one call by the index and casts each argument to the type
 * that case needs. An argument of the wrong type or in the wrong slot fails only when invoke runs,
 * with a ClassCastException.
 */
package com.free.vpn.proxy.hotspot

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.DropUnlessLifecycleKt
import androidx.room.BaseRoomConnectionManager
import androidx.work.Data
import androidx.work.impl.utils.WorkProgressUpdater
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.distinctUntilChanged
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan

class DeferredCall(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseIndex: Int,
): () -> Any? {
    /**
     * Indexes 0 to 10 each have their own call. Any other value, negative ones included, goes to
     * the WorkProgressUpdater branch.
     */
    override fun invoke() = when (caseIndex) {
        0 -> BaseRoomConnectionManager.DriverWrapper.a(first as BaseRoomConnectionManager, second as BaseRoomConnectionManager.DriverWrapper, third as String)
        1 -> CertificatePinner.a(first as CertificatePinner, second as List<*>, third as String)
        2 -> ConnectPlan.a(first as CertificatePinner, second as Handshake, third as Address)
        3 -> DropUnlessLifecycleKt.a(first as LifecycleOwner, second as Lifecycle.State, third as () -> Unit)
        // Cases 4 and 5 watch the key through the PreferenceStore and wrap the resulting flow.
        // Case 5 also hands the context, the third argument and the key to its wrapper.
        4 -> ((first as FlowContext).store as PreferenceStore).observeKey((second as ConfigKey).key).let { TypedFlow(it, third as String, 1) }
        5 -> ((first as FlowContext).store as PreferenceStore).observeKey((second as ConfigKey).key).let { ConfigValueFlow(it, first, third, second, 2) }
        // Cases 6 to 9 read the key from the store's data source, transform it, and drop
        // consecutive equal values before wrapping. They differ only in whether third is cast to
        // Int, Long, Float or Boolean, each nullable.
        6 -> (((first as FlowContext).store as PreferenceStore).dataSource as PreferenceDataSource).observe((second as ConfigKey).key).let { TransformedFlow(it, 17) }.distinctUntilChanged().let { TypedFlow(it, third as Int?, 2) }
        7 -> (((first as FlowContext).store as PreferenceStore).dataSource as PreferenceDataSource).observe((second as ConfigKey).key).let { TransformedFlow(it, 18) }.distinctUntilChanged().let { TypedFlow(it, third as Long?, 3) }
        8 -> (((first as FlowContext).store as PreferenceStore).dataSource as PreferenceDataSource).observe((second as ConfigKey).key).let { TransformedFlow(it, 16) }.distinctUntilChanged().let { TypedFlow(it, third as Float?, 4) }
        9 -> (((first as FlowContext).store as PreferenceStore).dataSource as PreferenceDataSource).observe((second as ConfigKey).key).let { TransformedFlow(it, 15) }.distinctUntilChanged().let { TypedFlow(it, third as Boolean?, 5) }
        // Case 10 launches block and stores what it returns in the shared ref, so the caller reads
        // it there; invoke itself yields Unit.
        10 -> {
            val loader = third as ConnectionManager2
            val ref = first as Ref.ObjectRef<Any?>
            val block = second as Function1<*, Any?>
            ref.element = SuspendUtils.launchWith(block, StateFlowLoader(loader, null, 1))
            Unit
        }
        else -> WorkProgressUpdater.a(first as WorkProgressUpdater, second as UUID, third as Data)
    }
}
