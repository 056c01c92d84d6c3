/*
 * Purchase order data: product id and name, price, optional order id, currency and extras, with a
 * hash and text form that also carry a fixed isDebug value.
 */
package com.free.vpn.proxy.hotspot

import com.superior.billing.impl.data.model.order.OrderExtraEntity

data class OrderRequest(
    val productId: String,
    val productName: String,
    val price: Float,
    val orderId: String?,
    val currency: String,
    val orderExtras: List<OrderExtraEntity>
) {
    /**
     * Mixes the fields with factor 31 in declaration order and a constant false term after
     * orderId; a null orderId adds 0. equals still compares the six properties, and the constant
     * term keeps the hash consistent with it.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = result * 31 + productName.hashCode()
        result = result * 31 + price.hashCode()
        result = result * 31 + (orderId?.hashCode() ?: 0)
        // isDebug is always false and still takes part in the hash.
        result = result * 31 + false.hashCode()
        result = result * 31 + currency.hashCode()
        return result * 31 + orderExtras.hashCode()
    }

    /**
     * Reports isDebug=false although the class has no such property.
     */
    override fun toString(): String =
        "OrderRequest(productId=$productId, productName=$productName, price=$price, orderId=$orderId, " +
                "isDebug=false, currency=$currency, orderExtras=$orderExtras)"
}
