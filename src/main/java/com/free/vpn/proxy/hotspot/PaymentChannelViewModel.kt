/*
 * Provides the payment channels for a checkout screen and tracks which one is selected. The
 * channel list comes from the connection source's config flow and is held as an eagerly started
 * StateFlow in a main-thread scope. The selection is an index into that list, and combinedState
 * and uiState re-emit it whenever the list or the index changes.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class PaymentChannelViewModel(
    val manager: ConnectionSource,
    appUtils: Sentinel,
    private val analytics: Tagged2,
    /** The library's config loader: an order is checked once its config is loaded. */
    val configsLoader: ConfigSource,
    preference: Marker2,
) : ConnectionConfig {

    private val scope = MainScope()

    private val prefs = preference[ProcessingKeys.key]

    /**
     * -1 means nothing is selected; selectChannel also writes -1 when the channel is not in the
     * current list.
     */
    val selectedIndex = MutableStateFlow(-1)

    val availableChannels: StateFlow<List<PayMethod2>> =
        manager.configFlow
            .debugLog("availableChannels")
            .map { config ->
                if (manager.debugMode) {
                    // In debug mode the configured list is ignored and these three methods are
                    // always offered.
                    listOf(PayMethod2.Spc, PayMethod2.Wechat, PayMethod2.Alipay)
                } else {
                    config
                }
            }
            .wrapFlow()
            .stateIn(scope, SharingStarted.Eagerly, listOf(PayMethod2.Alipay, PayMethod2.Wechat))

    val combinedState: Flow<*> = combine(
        availableChannels,
        selectedIndex,
    ) { channels, idx -> idx }


    /**
     * The index is taken against the list at call time and is not recomputed if availableChannels
     * changes later.
     */
    fun selectChannel(channel: PayMethod2) {
        selectedIndex.value =
            (availableChannels.value.indexOfFirst { it == channel })
    }

    val uiState: Flow<*> = combinedState.wrapFlow()

    val pageState = MutableStateFlow(ProcessingState())

    init {
        pageState.asStateFlow().wrapFlow()
    }

}
