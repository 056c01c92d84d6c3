package com.free.vpn.proxy.hotspot

import androidx.room.util.performSuspending
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.data.storage.db.entity.ServerEntity
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionVM
import com.lanvenor.vpn.oxy.dot.hot.R
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Coroutine bodies of the subscription screen, chosen by [variant].
 *
 *  - [FALLBACK_SERVERS] — waits one second, then applies a state update.
 *  - [INIT_TIMEOUT] — switches to the loading state, waits three minutes, then leaves the loading
 *    state and emits a connection-error event.
 *  - [OBSERVE_SERVERS] — loads the stored servers, drops US/HK and the countries covered by an
 *    active personal server, keeps one server per country, sorts them and publishes the list.
 */
class SubscriptionLoadSuspendAction(
    private val viewModel: SubscriptionVM,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        when (variant) {
            FALLBACK_SERVERS -> {
                // If the scope is cancelled during this one-second wait, the state update is never
                // applied.
                delay(1000L)
                viewModel.updateState(LambdaDispatcher(29) as (PaymentConfig) -> PaymentConfig)
            }
            INIT_TIMEOUT -> {
                // Loading is set before the wait. Cancelling during the three minutes skips both
                // the exit from loading and the error event.
                viewModel.updateState(LoadingStateUpdate(0))
                delay(3.toDuration(DurationUnit.MINUTES))
                viewModel.updateState(NotLoadingStateReference.INSTANCE as (PaymentConfig) -> PaymentConfig)
                viewModel.emitEvent(ErrorEvent(TextResource(R.string.loadServers_connection_error)))
            }
            else -> {
                // Room query run read-only and outside a transaction.
                @Suppress("UNCHECKED_CAST")
                val storedServers = performSuspending(
                    (viewModel.serversDao as ServersDaoV2Impl).db, true, false, LambdaDispatcher(4) as (SQLiteConnection) -> Any?
                ) as Iterable<ServerEntity>
                // Keeps servers whose country is neither US nor HK, ignoring case.
                val usHkServers = storedServers.filter {
                    !it.country.equals("US", ignoreCase = true) &&
                        !it.country.equals("HK", ignoreCase = true)
                }
                // The account's current value is read for every entry. A null account or no active
                // personal servers keeps everything. A personal server with a null countryCode
                // never matches.
                val fallbackServers: MutableList<Server> = usHkServers
                    .filter { entity ->
                        val activeServers =
                            (viewModel.appSettingsRepository as AccountRepository2).getAccountFlow().value?.personalServers
                                ?.filter { it.isActive } ?: emptyList()
                        activeServers.none {
                            it.countryCode?.lowercase() == entity.country.lowercase()
                        }
                    }
                    .map { it.toServerObj() }
                    .toMutableList()
                // The first server seen per country wins, in DAO order. This match is
                // case-sensitive, unlike the filters above.
                val uniqueByCountry = ArrayList<Server>()
                val seenCountries = HashSet<String>()
                fallbackServers.forEach { server ->
                    if (seenCountries.add(server.country)) uniqueByCountry.add(server)
                }
                val sortedServers: List<Server> =
                    uniqueByCountry.sortedWith(SortOrder(14))
                viewModel.updateState(ConfigTransform(sortedServers, 4) as (PaymentConfig) -> PaymentConfig)
            }
        }
    }

    companion object {
        const val FALLBACK_SERVERS = 0
        const val INIT_TIMEOUT = 1
        const val OBSERVE_SERVERS = 2
    }
}
