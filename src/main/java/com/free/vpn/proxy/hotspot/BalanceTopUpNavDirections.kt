package com.free.vpn.proxy.hotspot

import android.os.Bundle
import androidx.navigation.NavDirections
import com.free.vpn.proxy.hotspot.ui.billing.BalanceTopUpLaunchOrigin
import com.lanvenor.vpn.oxy.dot.hot.R

/** Navigation action to the balance top-up screen from any screen. */
public class BalanceTopUpNavDirections(
  public val origin: BalanceTopUpLaunchOrigin,
) : NavDirections {
  public override val actionId: Int = R.id.action_global_balanceTopUpFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putSerializable("origin", this.origin)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as BalanceTopUpNavDirections

    return origin == other.origin
  }

  public override fun hashCode(): Int = origin.hashCode()

  public override fun toString(): String = "BalanceTopUpNav(origin=${origin})"
}
