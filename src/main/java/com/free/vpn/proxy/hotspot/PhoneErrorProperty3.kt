package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference to the phone error of the sign-up state.
 */
class PhoneErrorProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference1Impl(owner, name, signature, flags) {

    /**
     * Throws ClassCastException if the receiver is not a SignUpState.Properties.
     */
    override fun get(receiver: Any?): Any? = (receiver as SignUpState.Properties).phoneError

    companion object {
        /**
         * The signature is the JVM descriptor of the phoneError getter.
         */
        @JvmField
        val INSTANCE = PhoneErrorProperty(
            SignUpState.Properties::class.java,
            "phoneError",
            "getPhoneError()Lcom/free/vpn/proxy/hotspot/ui/signup/fragments/sign_up/SignupError;",
            0
        )
    }
}
