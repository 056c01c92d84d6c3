/*
 * Implements one zero-argument function whose body is chosen by an integer kind, so several call
 * sites share one class by passing their own receiver and argument. Each branch casts both values
 * to the types it expects, so a mismatched pair throws ClassCastException only when invoked, not
 * when constructed. Branches either act on a window or activity and return Unit, compare strings,
 * or build a view model factory from a fragment's activity and a lazily resolved back stack entry.
 */
package com.free.vpn.proxy.hotspot

import android.content.Intent
import android.view.Window
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavBackStackEntry
import com.free.vpn.proxy.hotspot.app.ContainerViewModelFactory
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.servers.ServersPagerFragment
import com.free.vpn.proxy.hotspot.ui.servers.city.CityServersFragment
import com.free.vpn.proxy.hotspot.ui.servers.country.CountryServersFragment
import com.free.vpn.proxy.hotspot.ui.servers.personal.PersonalServersFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.restore_password.RestorePasswordVM
import com.lanvenor.vpn.oxy.dot.hot.R
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

/**
 * Shared lambda body; [kind] selects which action runs on [receiver] and [argument].
 */
class DispatchFunction02(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (receiver as Window).apply {
                setBackgroundDrawable(null)
                // After the first cast, the argument is smart-cast, so its height is read without
                // casting again.
                setLayout((argument as BaseDialogFragment).width.toInt(), argument.height.toInt())
            }
            Unit
        }
        // Yields true only when the receiver string exactly equals the view model's last
        // confirmation code.
        1 -> (receiver as String) == (argument as RestorePasswordVM).lastConfirmationCode
        2 -> {
            // The lazy entry is resolved on the first read of this delegated local, which happens
            // while the factory is being built.
            val entry: NavBackStackEntry by argument as Lazy<NavBackStackEntry>
            ContainerViewModelFactory(
                (receiver as CityServersFragment).requireActivity(),
                entry.defaultViewModelProviderFactory
            )
        }
        3 -> {
            // The serializer cache's factory is called with the requested class. The generic type
            // in the cast is unchecked.
            val serializer = (receiver as (KClass<*>) -> Any?)(argument as KClass<*>)
            // A null serializer from the factory is passed to the wrapper unchanged.
            ViewModelWrapper<Any>(serializer as KSerializer<Any>?) }
        4 -> {
            val entry: NavBackStackEntry by argument as Lazy<NavBackStackEntry>
            ContainerViewModelFactory(
                (receiver as CountryServersFragment).requireActivity(),
                entry.defaultViewModelProviderFactory
            )
        }
        // Route the extras of the incoming intent
        5 -> {
            (argument as MainActivity).apply {
                val intent = receiver as Intent
                // Only the first matching extra is acted on, in this order, so an intent with both
                // update and login extras shows just the update dialog.
                if (intent.hasExtra("update")) {
                    showUpdateDialog()
                } else if (intent.hasExtra("promo_session_ended")) {
                    showTrialCompletedDialog()
                } else if (intent.hasExtra("login")) {
                    navController.navigate(
                        if ((settings as AppSettings).hasSandboxSubscription()) {
                            ActionOnlyNavDirections(R.id.between_bottom_tab_and_auth)
                        } else {
                            ActionOnlyNavDirections(R.id.pass_auth)
                        }
                    )
                } else if (intent.hasExtra("in_app_action")) {
                    navController.navigate(ActionOnlyNavDirections(R.id.pass_social_notification))
                } else if (intent.hasExtra("action_intent")) {
                    processNotificationIntent(intent)
                }
            }
            Unit
        }
        6 -> {
            (argument as MainActivity).apply {
                val event = receiver as MainEvent
                // Only NewDirection passes the event on; ExpirationData just triggers the payment
                // handler.
                when (event) {
                    is MainEvent.NewDirection -> handleNewDirection(event)
                    is MainEvent.ExpirationData -> handleSuccessfulPayment()
                }
            }
            Unit
        }
        7 -> {
            val entry: NavBackStackEntry by argument as Lazy<NavBackStackEntry>
            ContainerViewModelFactory(
                (receiver as PersonalServersFragment).requireActivity(),
                entry.defaultViewModelProviderFactory
            )
        }
        else -> {
            // Every kind other than 0 through 7 lands here, including negative values.
            val entry: NavBackStackEntry by argument as Lazy<NavBackStackEntry>
            ContainerViewModelFactory(
                (receiver as ServersPagerFragment).requireActivity(),
                entry.defaultViewModelProviderFactory
            )
        }
    }
}
