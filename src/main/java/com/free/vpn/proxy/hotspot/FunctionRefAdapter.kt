/*
 * Packs many two-argument callbacks into one Function2 reference: invoke switches on selector to
 * call a fragment's selection or option handler, run a one-argument action, compute a
 * required-nullable flag from a SerialDescriptor, run a lambda inside a KeyValueRepository
 * transaction, or read or write a boolean, long or string in a PreferenceDataStore. The bound
 * receiver given at construction is the object each branch acts on, so the receiver, the selector
 * and the argument types must agree. The private atomic helper starts the transaction as a
 * coroutine on the continuation passed in as p2.
 */
package com.free.vpn.proxy.hotspot

import androidx.preference.PreferenceDataStore
import com.free.vpn.proxy.hotspot.ui.faq.FaqFragment
import com.free.vpn.proxy.hotspot.ui.servers.city.CityServersFragment
import com.free.vpn.proxy.hotspot.ui.servers.country.CountryServersFragment
import com.free.vpn.proxy.hotspot.ui.servers.personal.PersonalServersFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * selector picks the branch of invoke, and the other parameters go unchanged to
 * FunctionReferenceImpl. The secondary constructor fixes them to a two-argument reference to
 * atomic on KeyValueRepository with flags 0, so the caller supplies only the receiver and the
 * selector.
 */
class FunctionRefAdapter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<out Any>,
    name: String,
    signature: String,
    flags: Int,
    val selector: Int,
) : FunctionReferenceImpl(
    arity,
    boundReceiver,
    owner,
    name,
    signature,
    flags
), Function2<Any?, Any?, Any?> {

    // Bound reference to KeyValueRepository.atomic
    constructor(boundReceiver: Any?, selector: Int) : this(
        2,
        boundReceiver,
        KeyValueRepository::class.java,
        "atomic",
        "atomic(Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0,
        selector
    )

    /**
     * Each branch casts the bound receiver and both arguments to the types its selector expects,
     * so a mismatch throws ClassCastException. Branches that only have effects return Unit.
     * Getters return the stored value. The atomic branches return what
     * startCoroutineUninterceptedOrReturn gives: the transaction's result, or the suspension
     * marker if it suspended.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (selector) {
        // The compiler's adapter of BaseDialogFragment's observe: the plain action run where a
        // suspend one is expected (p2 is the continuation it does not suspend on).
        0 -> {
            (receiver as Function1<Any?, Any?>).invoke(p1)
            // The action's own result is dropped, and the caller always gets Unit.
            Unit
        }
        1 -> {
            (receiver as CityServersFragment).onServerSelected(
                p1 as ServerItemVM, p2 as ServerItemViewType
            )
            Unit
        }
        2 -> {
            (receiver as CountryServersFragment).onServerSelected(
                p1 as ServerItemVM, p2 as ServerItemViewType
            )
            Unit
        }
        3 -> {
            (receiver as FaqFragment).handleOptionClick(
                p1 as FaqOptionModel, p2 as String
            )
            Unit
        }
        // Behaves the same as selector 0: p2 is ignored and Unit is returned.
        4 -> {
            (receiver as Function1<Any?, Any?>).invoke(p1)
            Unit
        }
        5 -> {
            val descriptor = p1 as SerialDescriptor
            val index = (p2 as Number).toInt()
            val holder = receiver as FlagHolder
            // True only for a required element whose descriptor is nullable. A non-optional
            // nullable element gives true, while an optional nullable element or any non-nullable
            // one gives false.
            val requiredNullable =
                !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable
            // The flag is kept on the holder and is also returned as the call's result.
            holder.requiredNullable = requiredNullable
            requiredNullable
        }
        6 -> {
            (receiver as PersonalServersFragment).onServerSelected(
                p1 as ServerItemVM, p2 as ServerItemViewType
            )
            Unit
        }
        // Selectors 7 to 18 all behave the same way. The lambda arrives as p1 and the continuation
        // as p2; atomic is the repository's runInTransaction, run on that continuation.
        7 -> (receiver as KeyValueRepository).atomic(
            p2 as Continuation<Any?>,
            p1 as Function1<Any?, Any?>
        )
        8 -> (receiver as KeyValueRepository).atomic(
            p2 as Continuation<Any?>,
            p1 as Function1<Any?, Any?>
        )
        9 -> (receiver as KeyValueRepository).atomic(
            p2 as Continuation<Any?>,
            p1 as Function1<Any?, Any?>
        )
        10 -> (receiver as KeyValueRepository).atomic(
            p2 as Continuation<Any?>,
            p1 as Function1<Any?, Any?>
        )
        11 -> (receiver as KeyValueRepository).atomic(
            p2 as Continuation<Any?>,
            p1 as Function1<Any?, Any?>
        )
        12 -> (receiver as KeyValueRepository).atomic(
            p2 as Continuation<Any?>,
            p1 as Function1<Any?, Any?>
        )
        13 -> (receiver as KeyValueRepository).atomic(
            p2 as Continuation<Any?>,
            p1 as Function1<Any?, Any?>
        )
        14 -> (receiver as KeyValueRepository).atomic(
            p2 as Continuation<Any?>,
            p1 as Function1<Any?, Any?>
        )
        15 -> (receiver as KeyValueRepository).atomic(
            p2 as Continuation<Any?>,
            p1 as Function1<Any?, Any?>
        )
        16 -> (receiver as KeyValueRepository).atomic(
            p2 as Continuation<Any?>,
            p1 as Function1<Any?, Any?>
        )
        17 -> (receiver as KeyValueRepository).atomic(
            p2 as Continuation<Any?>,
            p1 as Function1<Any?, Any?>
        )
        18 -> (receiver as KeyValueRepository).atomic(
            p2 as Continuation<Any?>,
            p1 as Function1<Any?, Any?>
        )
        // p2 is the default that is passed through to the data store.
        19 -> (receiver as PreferenceDataStore).getBoolean(
            p1 as String?,
            p2 as Boolean
        )
        20 -> {
            (receiver as PreferenceDataStore).putBoolean(
                p1 as String?,
                p2 as Boolean
            )
            Unit
        }
        // p2 may be any Number, such as a boxed Int, and toLong widens or truncates it to a Long
        // before the lookup.
        21 -> (receiver as PreferenceDataStore).getLong(
            p1 as String?,
            (p2 as Number).toLong()
        )
        22 -> {
            (receiver as PreferenceDataStore).putLong(
                p1 as String?,
                (p2 as Number).toLong()
            )
            Unit
        }
        // Any selector not matched above, including negative ones and ones above 24, falls to the
        // else branch and writes a string.
        23 -> (receiver as PreferenceDataStore).getString(
            p1 as String?,
            p2 as String?
        )
        else -> {
            (receiver as PreferenceDataStore).putString(
                p1 as String?,
                p2 as String?
            )
            Unit
        }
    }
}

/** [KeyValueRepository.runInTransaction] with [function] (a suspend () -> Any?), run on the caller's [continuation]. */
@Suppress("UNCHECKED_CAST")
private fun KeyValueRepository.atomic(continuation: Continuation<Any?>, function: Function1<Any?, Any?>): Any? =
    (suspend { runInTransaction(function as suspend () -> Any?) }).startCoroutineUninterceptedOrReturn(continuation)
