package com.free.vpn.proxy.hotspot.ui.signup.fragments.sign_up

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/** Argument of the sign-up screen: "isTrial" (false when absent) opens it for the trial. */
public data class SignUpFragmentArgs(
  public val isTrial: Boolean = false,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isTrial", this.isTrial)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isTrial", this.isTrial)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SignUpFragmentArgs {
      bundle.setClassLoader(SignUpFragmentArgs::class.java.classLoader)
      val __isTrial: Boolean = if (bundle.containsKey("isTrial")) bundle.getBoolean("isTrial") else false
      return SignUpFragmentArgs(__isTrial)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SignUpFragmentArgs {
      val __isTrial: Boolean = savedStateHandle.get<Boolean>("isTrial") ?: false
      return SignUpFragmentArgs(__isTrial)
    }
  }
}
