package com.free.vpn.proxy.hotspot.ui.servers.country

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvenor.vpn.oxy.dot.hot.R

/** Navigation actions of the country servers screen. */
public class CountryServersFragmentDirections private constructor() {
  private data class OpenCityServers(
    public val country: String,
    public val isVip: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.open_city_servers

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("country", this.country)
        result.putBoolean("isVip", this.isVip)
        return result
      }
  }

  public companion object {
    public fun openCityServers(country: String, isVip: Boolean): NavDirections =
        OpenCityServers(country, isVip)

    public fun globalActionOpenSetupDedicatedServerStart(): NavDirections =
        ActionOnlyNavDirections(R.id.global_action_open_setup_dedicated_server_start)

    public fun globalActionOpenMyPersonalServers(): NavDirections =
        ActionOnlyNavDirections(R.id.global_action_open_my_personal_servers)

    public fun globalActionOpenCountry(): NavDirections =
        ActionOnlyNavDirections(R.id.global_action_open_country)
  }
}
