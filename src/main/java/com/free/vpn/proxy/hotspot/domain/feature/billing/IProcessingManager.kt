package com.free.vpn.proxy.hotspot.domain.feature.billing

import androidx.fragment.app.Fragment
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import io.reactivex.Single

/** Payment processing as the subscription screens use it (ActivityHost). */
interface IProcessingManager {
    /** Creates the order with the payment server; the single yields the order's result. */
    fun createOrder(order: Order): Single<*>

    /** Checks the order's payment state with the payment server. */
    fun requestOrderStatus(order: Order, forceRefresh: Boolean): Single<*>

    /** The fragment that shows the QR screen and receives the payment results. */
    fun setupTargetFragment(fragment: Fragment)
}
