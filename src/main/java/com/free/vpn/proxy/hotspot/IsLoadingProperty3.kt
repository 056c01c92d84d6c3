/*
 * A property reference to SignUpState.isLoading whose get casts its receiver to SignUpState and
 * reads the flag, while the shared IS_LOADING instance supplies the name and JVM getter signature.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.PropertyReference1Impl

class IsLoadingProperty3(receiverType: Class<*>, name: String, signature: String, flags: Int) : PropertyReference1Impl(receiverType, name, signature, flags) {
   override fun get(receiver: Any?): Any? {
      return (receiver as SignUpState).isLoading
   }

   companion object {
      @JvmField
      val IS_LOADING: IsLoadingProperty3 = IsLoadingProperty3(
         SignUpState::class.java,
         "isLoading",
         "isLoading()Z",
         0
      )

   }
}
