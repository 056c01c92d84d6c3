/*
 * Pairs each internal payment parameter name with an alias and defines two named subsets of those
 * names, all as fixed lists in the companion object.
 */
package com.free.vpn.proxy.hotspot

internal abstract class PaymentParams2 {
    companion object {
        val paramAliasPairs: List<Pair<String, String>> = listOf(
            "merchant_id" to "pid",
            "type" to "type",
            "order_ref" to "out_trade_no",
            "notify_url" to "notify_url",
            "return_url" to "return_url",
            "product_name" to "name",
            "amount" to "money",
            "ip" to "clientip",
            "param" to "param",
            "sign_type" to "sign_type",
            "sign" to "sign",
            "version" to "version",
            "time" to "time",
            "token" to "key",
            "device" to "device",
            "action" to "act",
            "platform" to "platform",
            "app_name" to "app",
            "subscription_name" to "productName",
            "subscription_id" to "productId",
            "login" to "login",
            "device_id" to "device_id"
        )
        /**
         * All 22 internal names are distinct, so toMap drops no pair.
         */
        val aliasMap: Map<String, String> = paramAliasPairs.toMap()
        /**
         * Every name here and in tokenParamNames is a key of aliasMap, so each one has an alias.
         */
        val signedParamNames: Set<String> = setOf(
            "merchant_id",
            "type",
            "order_ref",
            "notify_url",
            "return_url",
            "product_name",
            "amount",
            "device",
            "ip",
            "param",
            "sign_type",
            "sign"
        )
        val tokenParamNames = setOf(
            "merchant_id",
            "token",
            "order_ref",
            "action"
        )
        /**
         * Maps each internal name to itself in braces, for example "amount" to "{amount}"; the
         * trailing toMap only copies the result.
         */
        val placeholderMap: Map<String, String> =
            paramAliasPairs.associate { it.first to "{${it.first}}" }.toMap()
    }
}
