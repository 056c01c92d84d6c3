package com.free.vpn.proxy.hotspot

import androidx.navigation.ActionOnlyNavDirections
import com.lanvenor.vpn.oxy.dot.hot.R

/** Global actions of the base navigation graph, reachable from every screen (the drawer's items). */
public class BaseNavGraphDirections private constructor() {
  public companion object {
    public fun actionGlobalVpnFragment(): ActionOnlyNavDirections =
        ActionOnlyNavDirections(R.id.action_global_vpnFragment)

    public fun actionGlobalUserAccountFragment(): ActionOnlyNavDirections =
        ActionOnlyNavDirections(R.id.action_global_userAccountFragment)

    public fun actionGlobalUpgradeVipFragment(): ActionOnlyNavDirections =
        ActionOnlyNavDirections(R.id.action_global_upgradeVipFragment)

    public fun actionGlobalUpdateFragment(): ActionOnlyNavDirections =
        ActionOnlyNavDirections(R.id.action_global_updateFragment)

    public fun actionGlobalTermsFragment(): ActionOnlyNavDirections =
        ActionOnlyNavDirections(R.id.action_global_termsFragment)

    public fun actionGlobalSupportFragment(): ActionOnlyNavDirections =
        ActionOnlyNavDirections(R.id.action_global_supportFragment)

    public fun actionGlobalSettingsFragment(): ActionOnlyNavDirections =
        ActionOnlyNavDirections(R.id.action_global_settingsFragment)

    public fun actionGlobalSandboxFragment(): ActionOnlyNavDirections =
        ActionOnlyNavDirections(R.id.action_global_sandboxFragment)

    public fun actionGlobalFaqFragment(): ActionOnlyNavDirections =
        ActionOnlyNavDirections(R.id.action_global_faqFragment)

    public fun actionGlobalAgreementsFragment(): ActionOnlyNavDirections =
        ActionOnlyNavDirections(R.id.action_global_agreementsFragment)

    public fun actionGlobalAboutFragment(): ActionOnlyNavDirections =
        ActionOnlyNavDirections(R.id.action_global_aboutFragment)
  }
}
