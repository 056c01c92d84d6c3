package com.free.vpn.proxy.hotspot

import android.os.Bundle
import androidx.navigation.NavDirections
import com.free.vpn.proxy.hotspot.ui.billing.BalanceTopUpLaunchOrigin
import com.lanvenor.vpn.oxy.dot.hot.R

/** Navigation action from the subscriptions screen to the balance top-up screen. */
public class WalletTopUpNavDirections(
  public val origin: BalanceTopUpLaunchOrigin,
) : NavDirections {
  public override val actionId: Int = R.id.action_dest_subscription_to_balanceTopUpFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putSerializable("origin", this.origin)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as WalletTopUpNavDirections

    return origin == other.origin
  }

  public override fun hashCode(): Int = origin.hashCode()

  public override fun toString(): String = "WalletTopUpNav(origin=${origin})"
}
