/*
 * Holds two strings as one value; toString prints both fields by name.
 */
package com.free.vpn.proxy.hotspot

public data class ParamKeyPair(
    val formParam: String,
    val getParam: String
) {
    override fun toString(): String {
        return "ParamKeyPair(formParam=$formParam, getParam=$getParam)"
    }
}
