package com.free.vpn.proxy.hotspot

/** The state of a payment-engine order, under the names the orders table stores ("NOTPAY", "SUCCESS"). */
enum class OrderStatus {
    SUCCESS,
    CLOSED,
    NOTPAY,
}
