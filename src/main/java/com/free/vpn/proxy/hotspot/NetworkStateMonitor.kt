/*
 * Tracks whether the device has an internet-capable active network and exposes it as a read-only
 * StateFlow seeded with the state at construction. Changes in how many collectors the flow has are
 * deduplicated and handed to an effect running in appScope, and publishState pushes a new state
 * through a coroutine on the main dispatcher.
 */
package com.free.vpn.proxy.hotspot

import android.content.BroadcastReceiver
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.RemoteException
import com.free.vpn.proxy.hotspot.data.model.connection.NetworkState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class NetworkStateMonitor(
    val context: Context,
    val appScope: CoroutineScope
) : NetworkStateProvider {

    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * currentState() runs during construction, so connectivityManager must stay declared above
     * this line or it would still be null here.
     */
    val mutableState = MutableStateFlow(currentState())
    override val state: StateFlow<NetworkState> = mutableState.asStateFlow()

    var networkCallback: ConnectivityManager.NetworkCallback? = null
    var stateListener: BroadcastReceiver? = null

    init {
        // React to changes in the number of state subscribers
        TransformedFlow(mutableState.subscriptionCount, 8)
            .distinctUntilChanged()
            .onEach(EffectCoroutine(2, this, null))
            .launchIn(appScope)
    }

    fun publishState(state: NetworkState) {
        appScope.launch(Dispatchers.Main, block = BillingDataKitCoroutine(this, state, null, 13))
    }

    fun currentState(): NetworkState {
        return try {
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            // A null active network or null capabilities counts as unavailable, as does a
            // RemoteException; only NET_CAPABILITY_INTERNET is checked.
            val isAvailable =
                capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            if (isAvailable) {
                NetworkState.Available
            } else {
                NetworkState.Unavailable
            }
        } catch (_: RemoteException) {
            NetworkState.Unavailable
        }
    }
}

/** The name the object graph (DependencyFactory) gives it. */
typealias NetworkStatusWatcherImpl = NetworkStateMonitor
