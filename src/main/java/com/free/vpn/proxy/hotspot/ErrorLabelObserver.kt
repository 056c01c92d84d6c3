/*
 * Property reference to SignUpState's errorLabel whose get reads the value directly; a receiver
 * that is not a SignUpState fails the cast.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

class ErrorLabelObserver(c: Class<*>, s: String, s1: String, i: Int) :
    PropertyReference1Impl(c, s, s1, i) {
    companion object {
        @JvmField
        val errorLabelProperty = ErrorLabelObserver(
            SignUpState::class.java,
            "errorLabel",
            "getErrorLabel()Lcom/free/vpn/proxy/hotspot/utils/TextData;",
            0
        )
    }

    override fun get(obj: Any?): Any? {
        return (obj as SignUpState).errorLabel
    }
}
