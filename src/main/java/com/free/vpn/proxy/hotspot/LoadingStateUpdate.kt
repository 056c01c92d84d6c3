package com.free.vpn.proxy.hotspot

import com.lanvenor.vpn.oxy.dot.hot.R

/**
 * A reducer of the subscription screens' state by kind. Kind 0: the screen is loading, with the
 * loading text of the state's other loading case (LambdaDispatcher kind 29).
 */
class LoadingStateUpdate(private val kind: Int) : (PaymentConfig) -> PaymentConfig {
    override fun invoke(state: PaymentConfig): PaymentConfig = when (kind) {
        0 -> state.copy(loadingMessage = TextResource(R.string.payment_config_text))
        else -> throw IllegalArgumentException("LoadingStateUpdate kind $kind")
    }
}
