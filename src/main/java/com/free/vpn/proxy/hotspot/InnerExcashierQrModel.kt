/*
 * Button model whose only data is a URL string, compared by value.
 */
package com.free.vpn.proxy.hotspot

data class InnerExcashierQrModel(val url: String) : ButtonModel
