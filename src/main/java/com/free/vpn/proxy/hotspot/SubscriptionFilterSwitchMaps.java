/*
 * Maps each SubscriptionStatusFilter ordinal to a dense case number for switch statements: All 1,
 * Trial 2, Paid 3, Expired 4. Each write has its own NoSuchFieldError handler, so a constant
 * missing at runtime leaves its slot at 0 and the rest are still filled.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.data.model.config.SubscriptionStatusFilter;

public abstract class SubscriptionFilterSwitchMaps {
  public static final int[] $SwitchMap$com$free$vpn$proxy$hotspot$data$model$config$SubscriptionStatusFilter;

  static {
    int[] filterMap = new int[SubscriptionStatusFilter.values().length];
    try {
      filterMap[SubscriptionStatusFilter.All.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      filterMap[SubscriptionStatusFilter.Trial.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      filterMap[SubscriptionStatusFilter.Paid.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      filterMap[SubscriptionStatusFilter.Expired.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$free$vpn$proxy$hotspot$data$model$config$SubscriptionStatusFilter = filterMap;
  }
}
