/*
 * Bundles many unrelated zero-argument actions into one function type: the caller builds an
 * instance with a kind and two values, and invoke casts those values to whatever that branch
 * expects. A kind paired with values of the wrong types fails with a ClassCastException only when
 * invoke runs, not when the instance is built. Most branches forward to a static helper. The ones
 * with their own logic start a view animation, build enum or polymorphic descriptors, collect JSON
 * alias names, record a support click and run a callback, launch a coroutine, run a regex search,
 * fill a lazy holder and cut a path out of a URL.
 */
package com.free.vpn.proxy.hotspot

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentSettingsBinding
import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.SupportAction
import com.free.vpn.proxy.hotspot.data.model.auth.Subscription
import com.free.vpn.proxy.hotspot.data.model.billing.SubscriptionDesc
import com.free.vpn.proxy.hotspot.data.model.config.AccountBalanceVariant
import com.free.vpn.proxy.hotspot.data.model.config.DiscountPromoVariant
import com.free.vpn.proxy.hotspot.data.model.config.SubscriptionConfigVariant
import com.free.vpn.proxy.hotspot.data.model.config.TrialVariant
import com.free.vpn.proxy.hotspot.data.model.config.WelcomeTrialVariant
import com.free.vpn.proxy.hotspot.ui.base.toolbar.ToolbarFragment
import com.free.vpn.proxy.hotspot.ui.components.buttons.ProfileActionButton
import com.free.vpn.proxy.hotspot.ui.components.stateview.BoostStateView
import com.free.vpn.proxy.hotspot.ui.components.text.TextInputContainerLayout
import com.free.vpn.proxy.hotspot.ui.main.sandbox.SandboxViewModel
import com.free.vpn.proxy.hotspot.ui.main.settings.SettingsFragment
import com.free.vpn.proxy.hotspot.ui.qrpay.ShowQrFragment
import com.free.vpn.proxy.hotspot.ui.support.SupportBottomSheetFragment
import kotlin.collections.CollectionsKt
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.text.StringsKt
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import kotlinx.coroutines.GlobalScope
import kotlinx.serialization.json.internal.JsonException

/**
 * Function0 that runs one of several bodies, chosen by [kind], over the two captured values.
 */
class DispatchFunction0(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function0<Any?> {

    /**
     * Each call reads the captured values again and keeps no result between calls. Branch 25 is
     * the exception: it writes into the holder it was given.
     */
    override fun invoke(): Any? {
        val second = this.second
        val first = this.first
        return when (kind) {
            0 -> {
                val view = first as BoostStateView
                val text = second as String
                // The animation runs from 0 to 1 over 4000 ms. It is stored on the view only after
                // start, so the view keeps a reference to the animator while it runs.
                val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                animator.duration = 4000L
                animator.addUpdateListener(DispatchUpdateListener(view, 1))
                animator.addListener(DispatchAnimatorListener(0, view, text))
                animator.start()
                view.animator = animator
                Unit
            }
            1 -> {
                val serializer = first as EnumValuesSerializer
                val name = second as String
                val values = serializer.values
                // The descriptor is sized to the number of enum values, and each value is added by
                // name with false, in the order of the values array.
                val descriptor: GeneratedDescriptor = EnumValuesDescriptor(name, values.size)
                for (value in values) {
                    descriptor.addElement(value.name, false)
                }
                descriptor
            }
            2 -> Http2Connection.ReaderRunnable.c(first as Http2Connection, second as Http2Stream)
            3 -> Http2Connection.ReaderRunnable.a(first as Http2Connection, second as Ref.ObjectRef<*>)
            4 -> {
                val descriptor = first as ElementDescriptor
                val json = second as JsonFormat
                // Maps each alias name to the index of the element that declared it. LinkedHashMap
                // keeps the order in which the names were met.
                val map: MutableMap<String, Int> = LinkedHashMap()
                val configuration = json.configuration
                SerializationUtils.namingStrategyFor(json, descriptor)
                val count = descriptor.elementCount()
                for (i in 0 until count) {
                    // Only JsonNameAliases annotations are collected; every other annotation on
                    // the element is ignored.
                    val annotations: Iterable<*> = descriptor.elementAnnotations(i)
                    val list = ArrayList<Any?>()
                    for (o in annotations) {
                        if (o is JsonNameAliases) {
                            list.add(o)
                        }
                    }
                    val aliases = CollectionsKt.h0(list) as JsonNameAliases?
                    if (aliases != null) {
                        val names: Array<String>? = aliases.names()
                        if (names != null) {
                            for (name in names) {
                                // The entity word is used only in the error message: "enum value"
                                // for ENUM descriptors and "property" for all other kinds.
                                val entity = if (descriptor.kind == SerialKindValues.ENUM) {
                                    "enum value"
                                } else {
                                    "property"
                                }
                                // Any name may appear only once across all elements. For example,
                                // if element 0 and element 2 both list "id", then at i = 2 the map
                                // already holds "id" -> 0, so the exception names element 2 and
                                // element 0. A name repeated within one element also throws, and
                                // that element is named twice.
                                if (map.containsKey(name)) {
                                    throw JsonException(
                                        "The suggested name '" + name + "' for " + entity + " " +
                                            descriptor.elementName(i) + " is already one of the names for " + entity + " " +
                                            descriptor.elementName((MapUtils.getValue(map, name) as Number).toInt()) +
                                            " in " + descriptor
                                    )
                                }
                                map[name] = i
                            }
                        }
                    }
                }
                // When no element has aliases, the shared empty map from MapUtils is returned
                // instead of the mutable map.
                if (map.isEmpty()) MapUtils.emptyMap() else map
            }
            5 -> NavController.NavControllerNavigatorState.a(
                first as NavController.NavControllerNavigatorState,
                second as NavBackStackEntry
            )
            6 -> {
                val controller = first as ToolbarController
                val fragment = second as ToolbarFragment
                val tracker: AnalyticsTracker = controller.analytics
                val action: SupportAction = SupportAction.SupportIconClicked
                // The screen value comes from screenName called with null and an empty string, not
                // from the fragment.
                val params = MapUtils.mapOf(
                    "actionGroup" to action.actionGroup,
                    "action" to action.actionName,
                    "screen" to MiscUtils.screenName(null, "")
                )
                // Event 620 in the "UserActionsAndroid" group. The event is tracked before any
                // callback runs, so it is recorded even if the callback throws.
                val event = AnalyticsEvent(620, "UserActionsAndroid", params)
                (tracker as AnalyticsTrackerImpl).track(event, true, true)
                val supportCallback: Function0<Unit>? = fragment.supportCallback
                (supportCallback ?: controller.onSupportClick).invoke()
                Unit
            }
            7 -> {
                val name = second as String
                val serializer = first as PolymorphicSerializerBase
                // Builds a polymorphic descriptor with an empty type-parameter array. Its elements
                // come from an ElementsBuilder created with the serializer and tag 1.
                SerializationUtils.buildSerialDescriptor(
                    name,
                    DescriptorKinds.POLYMORPHIC,
                    arrayOf<ElementDescriptor>(),
                    ElementsBuilder(serializer, 1)
                )
            }
            8 -> {
                val context = first as CoroutineContext
                val task = second as BackgroundTask
                // GlobalScope ties the coroutine to no caller lifecycle, so it is cancelled only
                // through the returned handle or the given context.
                CoroutineLaunchers.start(GlobalScope, context, 2, SuspendDispatchLambda(15, task, null)).handle as DeferredHandle
            }
            9 -> {
                // Branches 9 and 10 pass false and branches 11 and 12 pass 2. In every case the
                // captured owner or consumer comes first and the collection second.
                val parameters = arrayOf<Any?>(first as ListParameterOwner, second as ArrayList<*>)
                InjectionParameters(ArrayUtils.toMutableList(parameters), false)
            }
            10 -> {
                val parameters = arrayOf<Any?>(first as ListParameterConsumer, second as ArrayList<*>)
                InjectionParameters(ArrayUtils.toMutableList(parameters), false)
            }
            11 -> {
                val parameters = arrayOf<Any?>(first as MapParameterOwner, second as Map<*, *>)
                InjectionParameters(ArrayUtils.toMutableList(parameters), 2)
            }
            12 -> {
                val parameters = arrayOf<Any?>(first as MapParameterConsumer, second as Map<*, *>)
                InjectionParameters(ArrayUtils.toMutableList(parameters), 2)
            }
            13 -> ProfileActionButton.setUpView(first as Context, second as ProfileActionButton)
            14 -> {
                val regex = first as Regex
                val builder = second as SpannableStringBuilder
                // The search starts at index 0 of the builder's current text, and the result is
                // null when nothing matches.
                val matcher = regex.toPattern().matcher(builder)
                if (matcher.find(0)) RegexMatch(matcher, builder) else null
            }
            15 -> SandboxViewModel.applySubscriptionDesc(first as SandboxViewModel, second as SubscriptionDesc)
            16 -> SandboxViewModel.applyDiscountPromoVariant(first as SandboxViewModel, second as DiscountPromoVariant)
            17 -> SandboxViewModel.applyWelcomeTrialVariant(first as SandboxViewModel, second as WelcomeTrialVariant)
            18 -> SandboxViewModel.applySubscriptionConfigVariant(first as SandboxViewModel, second as SubscriptionConfigVariant)
            19 -> SandboxViewModel.applyAccountBalanceVariant(first as SandboxViewModel, second as AccountBalanceVariant)
            20 -> SandboxViewModel.applySubscription(first as SandboxViewModel, second as Subscription)
            21 -> SandboxViewModel.applyTrialVariant(first as SandboxViewModel, second as TrialVariant)
            22 -> SandboxViewModel.applyValue(first as SandboxViewModel, second as String)
            23 -> SettingsFragment.bindViews(first as FragmentSettingsBinding, second as SettingsFragment)
            24 -> ShowQrFragment.showBitmap(first as ShowQrFragment, second as Bitmap)
            25 -> {
                val holder = first as LazyValueHolder
                val source = second as ValueSource
                // create runs only while the holder is empty. If it returns null, the next invoke
                // calls it again.
                if (holder.value == null) {
                    holder.value = holder.create(source)
                }
                Unit
            }
            26 -> SupportBottomSheetFragment.onTextSelected(first as SupportBottomSheetFragment, second as String)
            27 -> TextInputContainerLayout.setUpView(first as Context, second as TextInputContainerLayout)
            else -> {
                val items = first as ArrayList<*>
                val parsed = second as ParsedUrl
                val url = parsed.url
                // The path stays empty when items is empty or when no start index is found.
                var path = ""
                if (!items.isEmpty()) {
                    // the path starts at the first '/' after "<scheme>://"
                    val start = StringsKt.N(url, '/', parsed.scheme.name.length + 3, 4)
                    if (start != -1) {
                        val end = StringsKt.P(url, charArrayOf('?', '#'), start)
                        // A result of -1 means neither '?' nor '#' follows the start, so the path
                        // runs to the end of the URL.
                        if (end == -1) {
                            path = url.substring(start)
                        } else {
                            path = url.substring(start, end)
                        }
                    }
                }
                path
            }
        }
    }

    /**
     * Swaps the order: the serializer becomes first and the name second under kind 7, which
     * matches the casts in branch 7.
     */
    constructor(name: String, serializer: PolymorphicSerializerBase) : this(7, serializer, name)
}
