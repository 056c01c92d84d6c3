/*
 * Navigation directions for the top-up balance action. They carry one origin value, expose it as
 * the "origin" Bundle argument, and compare instances by origin alone.
 */
package com.free.vpn.proxy.hotspot

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lanvenor.vpn.oxy.dot.hot.R
import com.free.vpn.proxy.hotspot.ui.billing.BalanceTopUpLaunchOrigin
import java.io.Serializable

public class OpenTopUpBalanceDirections(
  public val origin: BalanceTopUpLaunchOrigin,
) : NavDirections {
  public override val actionId: Int = R.id.action_open_top_up_balance

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is checked before Serializable, so a type implementing both is stored as
      // Parcelable. If the type implements neither, the returned Bundle has no "origin" key at
      // all.
      if (Parcelable::class.java.isAssignableFrom(BalanceTopUpLaunchOrigin::class.java)) {
        result.putParcelable("origin", this.origin as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BalanceTopUpLaunchOrigin::class.java)) {
        result.putSerializable("origin", this.origin as Serializable)
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as OpenTopUpBalanceDirections

    return origin == other.origin
  }

  /**
   * Hashes only origin, matching equals, so two directions with equal origins behave as the same
   * key.
   */
  public override fun hashCode(): Int = origin.hashCode()

  public override fun toString(): String = "OpenTopUpBalance(origin=${origin})"
}
