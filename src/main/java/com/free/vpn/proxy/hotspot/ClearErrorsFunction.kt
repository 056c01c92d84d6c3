/*
 * A function reference object whose invoke calls clearErrors on the given SignUpState and returns
 * the result; the shared CLEAR_ERRORS instance records arity 1, the method name and its JVM
 * signature.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.FunctionReferenceImpl

class ClearErrorsFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<SignUpState, Any?> {
   override fun invoke(p0: SignUpState): Any? {
      return p0.clearErrors()
   }

   companion object {
      @JvmField
      val CLEAR_ERRORS = ClearErrorsFunction(
          1,
          SignUpState::class.java,
          "clearErrors",
          "clearErrors()Lcom/free/vpn/proxy/hotspot/ui/signup/fragments/sign_up/SignUpState;",
          0
      )
   }
}
