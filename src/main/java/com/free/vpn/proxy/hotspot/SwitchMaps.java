/*
 * Builds a lookup table from SubscriptionStatusFilter ordinals to case numbers 1 to 4, so a switch
 * can branch on small constants. For example, Paid maps to 3. Each store is guarded by a
 * NoSuchFieldError catch, so an enum constant missing at run time leaves its slot at 0, which
 * matches no case.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus;
import com.free.vpn.proxy.hotspot.data.model.config.SubscriptionStatusFilter;

// Ordinal lookup tables for switch statements over enums.
public abstract class SwitchMaps {

    /**
     * Indexed by ordinal; an entry of 0 falls to the switch's default branch.
     */
    public static final int[] $SwitchMap$com$free$vpn$proxy$hotspot$data$model$config$SubscriptionStatusFilter;

    static {
        int[] statusFilters = new int[SubscriptionStatusFilter.values().length];
        try {
            statusFilters[SubscriptionStatusFilter.All.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusFilters[SubscriptionStatusFilter.Trial.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusFilters[SubscriptionStatusFilter.Paid.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusFilters[SubscriptionStatusFilter.Expired.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$free$vpn$proxy$hotspot$data$model$config$SubscriptionStatusFilter = statusFilters;
        // Positions 0 and 1 are filled with 1 and 2 in a local table sized to VipStatus.
        int[] planTypes = new int[VipStatus.values().length];
        try {
            planTypes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            VipStatus premium = VipStatus.Premium;
            planTypes[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
