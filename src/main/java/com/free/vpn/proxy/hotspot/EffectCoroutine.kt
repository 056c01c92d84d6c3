/*
 * Acts as one suspend callback whose integer kind selects which object it acts on and what it
 * does. invoke first stores the incoming value and then runs invokeSuspend. For kind 1 the value
 * replaces target, for kind 5 it is dropped, and for every other kind it becomes flag.
 * invokeSuspend casts target to the type its kind expects and applies flag to it. target and flag
 * are mutable fields, so each call builds on the values left by earlier calls.
 */
package com.free.vpn.proxy.hotspot

import android.content.IntentFilter
import android.os.Build
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnConnectionState
import com.free.vpn.proxy.hotspot.ui.billing.subscription.base.BaseSubscriptionFragment
import com.free.vpn.proxy.hotspot.ui.main.profile.profile.ProfileVM
import com.free.vpn.proxy.hotspot.ui.signup.fragments.restore_password.ResetPasswordFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.sign_up.SignUpFragment
import com.free.vpn.proxy.hotspot.ui.support.SupportBottomSheetFragment
import io.ktor.client.request.HttpRequestBuilder
import kotlin.coroutines.Continuation

@Suppress("UNCHECKED_CAST")
public class EffectCoroutine(
    private val kind: Int,
    private var target: Any?,
    private var flag: Boolean
) : suspend (Any?) -> Unit {

    /** The form the flows' onEach calls take: the third argument is the (unused) completion. */
    constructor(kind: Int, target: Any?, completion: Continuation<*>?) : this(kind, target, false)

    /**
     * Any kind except 1 and 5 casts the value to Boolean, so a non-Boolean value throws here.
     */
    public override suspend fun invoke(value: Any?) {
        when (kind) {
            // For kind 5, flag keeps whatever value it had at construction.
            5 -> Unit // the scope argument is not used
            1 -> target = value
            else -> flag = value as Boolean
        }
        // Runs after the assignment so the branch below sees the new target or flag.
        invokeSuspend()
    }

    public fun invokeSuspend() {
        when (kind) {
            0 -> {
                val fragment = target as BaseSubscriptionFragment
                // true picks the VIP tab and false picks the general tab; the chosen tab's root is
                // revealed against the fragment root.
                val root = (if (flag) {
                    fragment.vipTab
                } else {
                    fragment.generalTab
                }).root

                fragment.changeItemColorsWithReveal(
                    root,
                    fragment.root
                )
            }

            1 -> {
                val builder = target as HttpRequestBuilder
                // computeIfAbsent keeps an attribute that is already set, so only the first call
                // on a builder stores flag.
                builder.attributes.computeIfAbsent(
                    RequestKeys.flagKey
                ) { flag }
            }

            2 -> {
                val monitor = target as NetworkStateMonitor
                val context = monitor.context
                val connectivityManager = monitor.connectivityManager

                // true starts connectivity monitoring and false stops it.
                if (flag) {
                    // Something is already registered, so registering again would add a second
                    // listener.
                    if (monitor.networkCallback != null || monitor.stateListener != null) return

                    // API 24 and above use a default network callback; older devices use a
                    // broadcast receiver for connectivity changes.
                    if (Build.VERSION.SDK_INT >= 24) {
                        val callback = NetworkCallbackAdapter(monitor, 0)
                        connectivityManager.registerDefaultNetworkCallback(callback)
                        monitor.networkCallback = callback
                    } else {
                        val receiver = StateChangeReceiver(monitor, 1)
                        context.registerReceiver(
                            receiver,
                            IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
                        )
                        monitor.stateListener = receiver
                    }

                    // Publishes the current state at once, so observers do not wait for the first
                    // network change.
                    monitor.publishState(monitor.currentState())

                } else {
                    val callback = monitor.networkCallback
                    // Nothing is registered, so there is nothing to undo.
                    if (callback == null && monitor.stateListener == null) return

                    // Unregisters through the same API level branch used to register.
                    if (Build.VERSION.SDK_INT >= 24) {
                        if (callback != null) connectivityManager.unregisterNetworkCallback(callback)
                        monitor.networkCallback = null
                    } else {
                        monitor.stateListener?.let { context.unregisterReceiver(it) }
                        monitor.stateListener = null
                    }
                }
            }

            3 -> {
                val viewModel = target as ProfileVM
                viewModel.updateState(VpnStateUpdate(flag, 1))
            }

            4 -> {
                val resetPasswordFragment =
                    target as ResetPasswordFragment
                // true sets a 6-digit mobile code and false sets a 5-digit one.
                resetPasswordFragment.adapter.setMobileCodeDigits(if (flag) 6 else 5)
            }

            5 -> {
                val packageName = target as String
                // Marks the excluded list as changed, then stores this package's own flag under
                // its package name.
                AppPrefs.prefs.putBooleanPref(
                    "excluded_list_changed",
                    true
                )

                AppPrefs.excludedAppsPrefs.putBooleanPref(
                    packageName,
                    flag
                )
            }

            6 -> {
                val signUpFragment =
                    target as SignUpFragment
                // Uses the same 6-or-5 digit rule as kind 4.
                signUpFragment.adapter.setMobileCodeDigits(if (flag) 6 else 5)
            }

            7 -> {
                val supportBottomSheetFragment =
                    target as SupportBottomSheetFragment
                val tvRefund = supportBottomSheetFragment.vb.tvRefund
                // 0 and 4 are View.VISIBLE and View.INVISIBLE, so the hidden view keeps its space
                // in the layout.
                tvRefund.setVisibility(if (flag) 0 else 4)
            }

            else -> {
                // Handles every kind not listed above.
                val connector = target as VpnConnector
                // When flag is false, lastConnected is null and no state changes.
                val lastConnected = if (flag) {
                    connector.state.value as VpnConnectionState?
                } else {
                    null
                }

                // Only these three in-progress states advance; Connected or any other state is
                // left alone.
                if (lastConnected is VpnConnectionState.Connecting ||
                    lastConnected is VpnConnectionState.WaitingIpChange ||
                    lastConnected is VpnConnectionState.Reconnecting
                ) {
                    // A retrying connector becomes Reconnected, and otherwise it becomes
                    // Connected.
                    val nextState = if (connector.isRetrying) {
                        VpnConnectionState.Reconnected
                    } else {
                        VpnConnectionState.Connected
                    }
                    connector.setState(nextState)
                }
            }
        }
    }
}
