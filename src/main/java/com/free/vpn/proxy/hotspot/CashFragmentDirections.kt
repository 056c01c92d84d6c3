package com.free.vpn.proxy.hotspot

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvenor.vpn.oxy.dot.hot.R

/** Navigation actions of the subscriptions (cash) screen. */
public class CashFragmentDirections private constructor() {
  public companion object {
    public fun cashToLogin(): NavDirections = ActionOnlyNavDirections(R.id.cash_to_login)
  }
}
