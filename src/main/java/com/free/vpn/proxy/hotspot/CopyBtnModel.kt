/*
 * Holds only a URL as a button model, with value equality from the data class.
 */
package com.free.vpn.proxy.hotspot

data class CopyBtnModel(val url: String) : ButtonModel
