/*
 * Routes one three-argument call to one of many unrelated actions, chosen by the integer kind
 * fixed at construction and applied to a target object cast to the type that kind expects. Kind 0
 * draws a transaction card body in Compose, with two rows, each laid out by its own constraint
 * solver state. Kinds 1, 5 and the default forward clicks to fragment callbacks. Kinds 2, 4 and 8
 * deal with cancelled channel receives, mutex locks and semaphore acquires, and kind 3 forwards a
 * cancellation cause. Kinds 6 and 9 react to preference changes, either by swapping a state flow
 * value or by choosing a config variant by weight.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package com.free.vpn.proxy.hotspot

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import androidx.navigation.NavType
import androidx.navigation.serialization.RouteBuilder
import androidx.preference.PreferenceDataStore
import com.free.vpn.proxy.hotspot.data.model.auth.Transaction
import com.free.vpn.proxy.hotspot.data.model.config.AccountBalanceConfig
import com.free.vpn.proxy.hotspot.data.model.config.AccountBalanceVariant
import com.free.vpn.proxy.hotspot.data.model.config.DiscountPromoConfig
import com.free.vpn.proxy.hotspot.data.model.config.DiscountPromoVariant
import com.free.vpn.proxy.hotspot.data.model.config.PersonalServersConfigVariant
import com.free.vpn.proxy.hotspot.data.model.config.PushNotificationsConfig
import com.free.vpn.proxy.hotspot.data.model.config.SubscriptionConfigVariant
import com.free.vpn.proxy.hotspot.data.model.config.SubscriptionScreenConfig
import com.free.vpn.proxy.hotspot.data.model.config.TrialConfig
import com.free.vpn.proxy.hotspot.data.model.config.TrialVariant
import com.free.vpn.proxy.hotspot.data.model.config.UpdateConfig
import com.free.vpn.proxy.hotspot.data.model.config.WelcomeTrialConfig
import com.free.vpn.proxy.hotspot.data.model.config.WelcomeTrialVariant
import com.free.vpn.proxy.hotspot.ui.billing.subscription.base.BaseSubscriptionFragment
import com.free.vpn.proxy.hotspot.ui.billing.subscription.new_paywall.PaywallSubscriptionsFragment
import com.free.vpn.proxy.hotspot.ui.main.profile.account_balance.TransactionMeasurePolicy26
import com.free.vpn.proxy.hotspot.ui.main.profile.account_balance.TransactionMeasurePolicy31
import com.free.vpn.proxy.hotspot.ui.main.share.ShareFragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.CHANNEL_CLOSED
import kotlinx.coroutines.internal.callUndeliveredElement
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl

/**
 * Each instance binds one target to one kind, and nothing checks the pair when it is built: every
 * branch casts target to its own type, so a mismatch only throws ClassCastException when invoke
 * runs.
 */
class FragmentClickHandler(
    val target: Any,
    val kind: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Kinds 2 and 4 return a new cancellation handler lambda. Kinds 1, 5 and the default return
     * whatever the fragment callback returns. Every other branch returns Unit after its side
     * effect.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Only 0 to 9 have their own branches; any other value, negative ones included, goes to
        // the share-item branch at the end.
        when (kind) {
            0 -> {
                // Both row content lambdas capture this one transaction, so the two rows always
                // show the same record.
                val transaction = target as Transaction
                // Card body of a transaction details item: two rows, each laid out by a ConstraintLayout.
                val content: @Composable ColumnScope.() -> Unit = {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // First row: full width, 16dp horizontal and 4dp vertical padding,
                        // background from a color resource.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(colorResource(2131099825))
                                .padding(horizontal = 16.dp, vertical = 4.dp)
                        ) {
                            // Density is read from the composition here, but the measurer below is
                            // remembered without a key, so it keeps the density it was first built
                            // with.
                            val density = LocalDensity.current
                            val measurer = remember { Measurer2(density) }
                            val constraintLayoutScope = remember { ConstraintLayoutScope() }
                            // This flag is shared by the measure policy and the helpers-changed
                            // callback, so a helper change can ask this row's layout to measure
                            // again.
                            val remeasureRequested = remember { mutableStateOf(false) }
                            val constraintSet = remember { ConstraintSetForInlineDsl(constraintLayoutScope) }
                            // With neverEqualPolicy, every write of Unit counts as a change, so
                            // readers are invalidated even though the value never differs.
                            val contentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
                            // Keyed on the measurer and the constant 257, so the policy is only
                            // rebuilt when the measurer changes; the same 257 is also handed to
                            // the policy.
                            val measurePolicy = remember(measurer, 257) {
                                TransactionMeasurePolicy26(
                                    contentTracker,
                                    measurer,
                                    constraintSet,
                                    257,
                                    remeasureRequested
                                )
                            }
                            // Holds the remeasure flag and constraint set of this row; its last
                            // argument is 1 here and 2 in the second row.
                            val onHelpersChanged = remember {
                                HelpersChangedCallback(remeasureRequested, constraintSet, 1)
                            }
                            // Rebuilt only when the measurer changes, and then cast to the
                            // receiver-lambda type that semantics expects.
                            val designInfo = remember(measurer) { DesignInfoLambda(measurer, 1) }
                            // MultiMeasureLayout lets children be measured more than once in one
                            // pass, which a constraint solver layout can need; the content and the
                            // policy share contentTracker and the scope.
                            MultiMeasureLayout(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .semantics(properties = designInfo as SemanticsPropertyReceiver.() -> Unit),
                                content = rememberComposableLambda(
                                    1200550679,
                                    true,
                                    TransactionLayoutContent(
                                        contentTracker,
                                        constraintLayoutScope,
                                        onHelpersChanged as () -> Unit,
                                        transaction,
                                        0
                                    )
                                ) as @Composable () -> Unit,
                                measurePolicy = measurePolicy
                            )
                        }
                        // Second row: no padding, children centered vertically, a different
                        // background color, and TransactionMeasurePolicy31 instead of 26. All of
                        // its remembered state is separate from the first row's, so a remeasure in
                        // one row leaves the other alone.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(colorResource(2131099709)),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Same setup as the first row, with every object made anew so the rows
                            // share no solver or tracking state.
                            val density2 = LocalDensity.current
                            val measurer2 = remember { Measurer2(density2) }
                            val constraintLayoutScope2 = remember { ConstraintLayoutScope() }
                            val remeasureRequested2 = remember { mutableStateOf(false) }
                            val constraintSet2 = remember { ConstraintSetForInlineDsl(constraintLayoutScope2) }
                            val contentTracker2 = remember { mutableStateOf(Unit, neverEqualPolicy()) }
                            val measurePolicy2 = remember(measurer2, 257) {
                                TransactionMeasurePolicy31(
                                    contentTracker2,
                                    measurer2,
                                    constraintSet2,
                                    257,
                                    remeasureRequested2
                                )
                            }
                            val onHelpersChanged2 = remember {
                                HelpersChangedCallback(remeasureRequested2, constraintSet2, 2)
                            }
                            // Separate design-info lambda for this row's measurer, told apart by
                            // the trailing 2.
                            val designInfo2 = remember(measurer2) { DesignInfoLambda(measurer2, 2) }
                            // Content is built with the same lambda key as the first row; the
                            // trailing argument 1 instead of 0 is what selects this row's content.
                            MultiMeasureLayout(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .semantics(properties = designInfo2 as SemanticsPropertyReceiver.() -> Unit),
                                content = rememberComposableLambda(
                                    1200550679,
                                    true,
                                    TransactionLayoutContent(
                                        contentTracker2,
                                        constraintLayoutScope2,
                                        onHelpersChanged2 as () -> Unit,
                                        transaction,
                                        1
                                    )
                                ) as @Composable () -> Unit,
                                measurePolicy = measurePolicy2
                            )
                        }
                    }
                }
                // The composable lambda is called directly with its composer and change flags, so
                // p1, p2 and p3 must be the ColumnScope, Composer and Int flags of the caller. It
                // is a ComposableLambda, whose first function type is Function2: a cast to Function3
                // would fail its arity check.
                val card = content as ComposableLambda
                // The Int change flags are passed through unchanged, so recomposition skipping
                // follows whatever the caller computed.
                card.invoke(p1 as ColumnScope, p2 as Composer, p3 as Int)
                return Unit
            }

            // Nullable casts let a null plan index, id or token through, but a value of any other
            // type throws before the callback runs.
            1 -> {
                // The fragment callback's return value goes straight back to the caller.
                return BaseSubscriptionFragment.onPlanSelected(
                    target as BaseSubscriptionFragment,
                    p1 as Int?,
                    p2 as String?,
                    p3 as String?
                )
            }
            // The channel and select are cast when the handler is built, so wrong types fail here
            // and not later at cancellation; p3 is the element captured for the handler.
            2 -> {
                val channel = target as BufferedChannel<*>
                // The select instance is only used for its context, which is passed along with the
                // element to the undelivered-element callback.
                val select = p1 as SelectInstance<*>
                // The handler of a cancelled select receive: an element that was taken (not the
                // closed marker) goes to the channel's onUndeliveredElement.
                return { _: Throwable, _: Any?, _: CoroutineContext ->
                    if (p3 !== CHANNEL_CLOSED) {
                        (channel.onUndeliveredElement as (Any?) -> Unit).callUndeliveredElement(p3, select.context)
                    }
                }
            }
            // The target must take a Throwable; this branch returns Unit whatever the handler
            // does.
            3 -> {
                // The cause and context may be null, while p2 is forwarded without a cast.
                // The resumed value's cancellation handler gets only the cause.
                (target as (Throwable) -> Unit).invoke(p1 as Throwable)
                p3 as CoroutineContext?
                return Unit
            }
            // Nothing is unlocked at this point: the returned lambda unlocks only if it is called
            // later, ignoring all three of its own arguments.
            4 -> {
                val mutex = target as MutexImpl
                // Checked only for type; the handler captures the mutex and the owner p2, not the
                // select.
                p1 as SelectInstance<*>
                // A cancelled select that took the lock unlocks it for the owner p2.
                return { _: Throwable, _: Any?, _: CoroutineContext -> mutex.unlock(p2) }
            }
            // Same shape as the plan-selected branch, for the paywall fragment's order callback:
            // nullable casts, and the callback's result is returned.
            5 -> {
                return PaywallSubscriptionsFragment.onOrderSelected(
                    target as PaywallSubscriptionsFragment,
                    p1 as Int?,
                    p2 as String?,
                    p3 as String?
                )
            }
            // Preference-change callback: p1 is the data store, p2 the changed key and p3 the new
            // value.
            6 -> {
                val notificationSettingsStore = target as NotificationSettingsStore
                p1 as PreferenceDataStore
                // A null key throws here, since the cast is to a non-null String.
                val key = p2 as String

                // Only this key is handled; every other key leaves the store as it was and returns
                // Unit.
                if (key == "push_config") {
                    val stateFlow = notificationSettingsStore.pushConfigFlow
                    var stateFlowLoop = true
                    // Compare-and-set loop: it reads the current value and tries to swap in the
                    // new one, trying again if another thread wrote in between. The safe cast
                    // turns any value that is not a PushNotificationsConfig, null included, into
                    // null, so a String in p3 clears the flow.
                    while (stateFlowLoop) {
                        val existing = stateFlow.value
                        existing as PushNotificationsConfig?
                        val newConfig = p3 as? PushNotificationsConfig
                        // For MutableStateFlow, compareAndSet compares with equals; when the new
                        // value equals the current one it returns true and emits nothing.
                        val success = stateFlow.compareAndSet(existing, newConfig)
                        if (success) {
                            stateFlowLoop = false
                        }
                    }
                }
                return Unit
            }
            // Forwards an argument index, name and NavType to the route builder; a null index
            // throws at the non-null Int cast.
            7 -> {
                (target as RouteBuilder<*>).appendPattern(
                    p1 as Int,
                    p2 as String,
                    p3 as NavType<Any?>
                )
                return Unit
            }
            // The three arguments are only checked for type; a value of the wrong type throws
            // before the release happens.
            8 -> {
                p1 as Throwable?
                p2 as Unit?
                p3 as CoroutineContext?
                // A cancelled acquire gives its permit back.
                (target as SemaphoreAndMutexImpl).release()
                return Unit
            }
            // Every preference delegate is read before the key is checked, including for keys that
            // use none of them.
            9 -> {
                val settingsStore = target as SettingsStore3
                val accountBalanceVariantPref = settingsStore.accountBalanceVariantPref
                val welcomeTrialVariantPref = settingsStore.welcomeTrialVariantPref
                val discountPromoVariantPref = settingsStore.discountPromoVariantPref
                val subscriptionVariantPref = settingsStore.subscriptionConfigPref
                val trialVariantPref = settingsStore.trialVariantPref

                p1 as PreferenceDataStore
                // p2 must be a non-null String, as in the push branch.
                val key = p2 as String
                // Config keys keep the stored variant while it is still offered, otherwise pick one by weight.
                when (key) {
                    "price_conf" -> {
                        // Swaps the raw subscription config into its flow with the same retry loop
                        // as the push config; a value of another type stores null.
                        val stateFlow = settingsStore.subscriptionConfigFlow
                        var stateFlowLoop = true
                        while (stateFlowLoop) {
                            val existing = stateFlow.value
                            existing as SubscriptionConfigVariant?
                            val newConfig = p3 as? SubscriptionConfigVariant
                            val success = stateFlow.compareAndSet(existing, newConfig)
                            if (success) {
                                stateFlowLoop = false
                            }
                        }
                    }
                    "personal_servers_subs_config" -> {
                        // Same loop for the personal servers config; a value of another type
                        // stores null.
                        val stateFlow = settingsStore.personalServersConfigFlow
                        var stateFlowLoop = true
                        while (stateFlowLoop) {
                            val existing = stateFlow.value
                            existing as PersonalServersConfigVariant?
                            val newConfig = p3 as? PersonalServersConfigVariant
                            val success = stateFlow.compareAndSet(existing, newConfig)
                            if (success) {
                                stateFlowLoop = false
                            }
                        }
                    }
                    "subscription_screen_config" -> {
                        // A null value, a value of another type, or a config without a list
                        // changes nothing, so the stored variant stays.
                        if (p3 != null) {
                            val list = (p3 as? SubscriptionScreenConfig)?.subscriptions
                            if (list != null) {
                                // Keeps the stored choice only if one is stored, the list is not
                                // empty and some entry has the same id. For example, with stored
                                // id b and list [a weight 1, b weight 3], b is kept; with stored
                                // id c, a new one is drawn from a and b.
                                if (settingsStore.subscriptionConfig != null
                                    && list.isNotEmpty()
                                    && list.any { it.id == settingsStore.subscriptionConfig?.id }
                                ) {
                                    // Stores the entry from the new list, not the old object, so
                                    // fields updated under the same id are picked up; if several
                                    // entries share the id, the first one wins.
                                    val storedVariant = list.firstOrNull {
                                        it.id == settingsStore.subscriptionConfig?.id
                                    }
                                    if (storedVariant != null) {
                                        // The delegate is given entry 6 of the delegated property
                                        // list, which must be the property this preference belongs
                                        // to.
                                        subscriptionVariantPref.set(
                                            storedVariant,
                                            SettingsStore3.delegatedProperties[6]
                                        )
                                    }
                                } else {
                                    // Weights become the map values, keyed by variant; variants
                                    // that are equal to each other collapse into one key that
                                    // keeps the last weight. What an empty map yields is up to
                                    // RandomUtils.pickWeighted, and its result is cast to a
                                    // nullable variant.
                                    val map = list.associateWith { it.weight }
                                    subscriptionVariantPref.set(
                                        RandomUtils.pickWeighted(map) as SubscriptionConfigVariant?,
                                        SettingsStore3.delegatedProperties[6]
                                    )
                                }
                            }
                        }
                    }
                    "discount_promo_variant" -> {
                        // This key writes the variant flow straight away with the retry loop,
                        // while the config key below writes the variant preference instead.
                        val stateFlow = settingsStore.discountPromoVariantFlow
                        var stateFlowLoop = true
                        while (stateFlowLoop) {
                            val existing = stateFlow.value
                            existing as DiscountPromoVariant?
                            val newConfig = p3 as? DiscountPromoVariant
                            val success = stateFlow.compareAndSet(existing, newConfig)
                            if (success) {
                                stateFlowLoop = false
                            }
                        }
                    }
                    "discount_promo_config" -> {
                        // Same keep-or-draw rule as the subscription screen config, using the
                        // stored discount promo variant and delegated property entry 9.
                        if (p3 != null) {
                            val list = (p3 as? DiscountPromoConfig)?.variants
                            if (list != null) {
                                if (settingsStore.discountPromoVariant != null
                                    && list.isNotEmpty()
                                    && list.any { it.id == settingsStore.discountPromoVariant?.id }
                                ) {
                                    val storedVariant = list.firstOrNull {
                                        it.id == settingsStore.discountPromoVariant?.id
                                    }
                                    if (storedVariant != null) {
                                        discountPromoVariantPref.set(
                                            storedVariant,
                                            SettingsStore3.delegatedProperties[9]
                                        )
                                    }
                                } else {
                                    // Weighted draw over the promo variants whenever the stored
                                    // one is missing or no longer in the list.
                                    val map = list.associateWith { it.weight }
                                    discountPromoVariantPref.set(
                                        RandomUtils.pickWeighted(map) as DiscountPromoVariant?,
                                        SettingsStore3.delegatedProperties[9]
                                    )
                                }
                            }
                        }
                    }
                    "welcome_trial_variant" -> {
                        // Direct flow write for the welcome trial variant, separate from the
                        // preference written by the config key.
                        val stateFlow = settingsStore.welcomeTrialVariantFlow
                        var stateFlowLoop = true
                        while (stateFlowLoop) {
                            val existing = stateFlow.value
                            existing as WelcomeTrialVariant?
                            val newConfig = p3 as? WelcomeTrialVariant
                            val success = stateFlow.compareAndSet(existing, newConfig)
                            if (success) {
                                stateFlowLoop = false
                            }
                        }
                    }
                    "welcome_trial_config" -> {
                        // Same keep-or-draw rule for welcome trial variants, with delegated
                        // property entry 13.
                        if (p3 != null) {
                            val list = (p3 as? WelcomeTrialConfig)?.variants
                            if (list != null) {
                                if (settingsStore.welcomeTrialVariant != null
                                    && list.isNotEmpty()
                                    && list.any { it.id == settingsStore.welcomeTrialVariant?.id }
                                ) {
                                    val storedVariant = list.firstOrNull {
                                        it.id == settingsStore.welcomeTrialVariant?.id
                                    }
                                    if (storedVariant != null) {
                                        welcomeTrialVariantPref.set(
                                            storedVariant,
                                            SettingsStore3.delegatedProperties[13]
                                        )
                                    }
                                } else {
                                    val map = list.associateWith { it.weight }
                                    welcomeTrialVariantPref.set(
                                        RandomUtils.pickWeighted(map) as WelcomeTrialVariant?,
                                        SettingsStore3.delegatedProperties[13]
                                    )
                                }
                            }
                        }
                    }
                    "account_balance_config" -> {
                        // Same keep-or-draw rule for account balance variants, with delegated
                        // property entry 12.
                        if (p3 != null) {
                            val list = (p3 as? AccountBalanceConfig)?.variants
                            if (list != null) {
                                if (settingsStore.accountBalanceVariant != null
                                    && list.isNotEmpty()
                                    && list.any { it.id == settingsStore.accountBalanceVariant?.id }
                                ) {
                                    val storedVariant = list.firstOrNull {
                                        it.id == settingsStore.accountBalanceVariant?.id
                                    }
                                    if (storedVariant != null) {
                                        accountBalanceVariantPref.set(
                                            storedVariant,
                                            SettingsStore3.delegatedProperties[12]
                                        )
                                    }
                                } else {
                                    val map = list.associateWith { it.weight }
                                    accountBalanceVariantPref.set(
                                        RandomUtils.pickWeighted(map) as AccountBalanceVariant?,
                                        SettingsStore3.delegatedProperties[12]
                                    )
                                }
                            }
                        }
                    }
                    "trial_config" -> {
                        // Same keep-or-draw rule for trial variants, with delegated property entry
                        // 15.
                        if (p3 != null) {
                            val list = (p3 as? TrialConfig)?.variants
                            if (list != null) {
                                if (settingsStore.trialVariant != null
                                    && list.isNotEmpty()
                                    && list.any { it.id == settingsStore.trialVariant?.id }
                                ) {
                                    val storedVariant = list.firstOrNull {
                                        it.id == settingsStore.trialVariant?.id
                                    }
                                    if (storedVariant != null) {
                                        trialVariantPref.set(
                                            storedVariant,
                                            SettingsStore3.delegatedProperties[15]
                                        )
                                    }
                                } else {
                                    val map = list.associateWith { it.weight }
                                    trialVariantPref.set(
                                        RandomUtils.pickWeighted(map) as TrialVariant?,
                                        SettingsStore3.delegatedProperties[15]
                                    )
                                }
                            }
                        }
                    }
                    "update_config" -> {
                        // Swaps the update config into its flow with the retry loop; a value of
                        // another type stores null.
                        val stateFlow = settingsStore.updateConfigFlow
                        var stateFlowLoop = true
                        while (stateFlowLoop) {
                            val existing = stateFlow.value
                            existing as UpdateConfig?
                            val newConfig = p3 as? UpdateConfig
                            val success = stateFlow.compareAndSet(existing, newConfig)
                            if (success) {
                                stateFlowLoop = false
                            }
                        }
                    }
                }
                // Keys that match no branch fall through here without changing anything.
                return Unit
            }
            else -> {
                // Default branch for every kind outside 0 to 9: forwards the adapter, position and
                // clicked view to the share fragment, with nullable casts that let nulls through.
                return ShareFragment.onItemClicked(
                    target as ShareFragment,
                    p1 as PromoTabsAdapter?,
                    p2 as Int?,
                    p3 as View?
                )
            }
        }
    }
}
