package com.free.vpn.proxy.hotspot

import android.os.Bundle
import androidx.navigation.NavDirections
import com.free.vpn.proxy.hotspot.ui.signup.fragments.LaunchMode
import com.lanvenor.vpn.oxy.dot.hot.R

/** Navigation action to the "done" screen after an account change; launchMode picks its text. */
public class ChangePhoneNavArgs(
  public val launchMode: LaunchMode,
) : NavDirections {
  public override val actionId: Int = R.id.action_global_doneFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putSerializable("launchMode", this.launchMode)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ChangePhoneNavArgs

    return launchMode == other.launchMode
  }

  public override fun hashCode(): Int = launchMode.hashCode()

  public override fun toString(): String = "ChangePhoneNavArgs(launchMode=${launchMode})"
}
