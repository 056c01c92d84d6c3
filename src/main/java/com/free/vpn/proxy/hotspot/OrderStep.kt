package com.free.vpn.proxy.hotspot

/** What the payment page is doing: nothing, or checking the order. */
enum class OrderStep { Idle, CheckingOrder }
