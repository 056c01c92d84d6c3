package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference to SignUpState.phoneError, the phone error of the sign-up state. get casts
 * its receiver, so any other receiver type throws ClassCastException.
 */
class PhoneErrorProperty2(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? = (receiver as SignUpState).phoneError

    companion object {
        /**
         * Single shared instance whose name and signature describe the phoneError getter. The
         * signature is the JVM descriptor of the phoneError getter.
         */
        @JvmField
        val INSTANCE = PhoneErrorProperty2(
            SignUpState::class.java, "phoneError",
            "getPhoneError()Lcom/free/vpn/proxy/hotspot/ui/signup/fragments/sign_up/SignupError;", 0
        )
    }
}
