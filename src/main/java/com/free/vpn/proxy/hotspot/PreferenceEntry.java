/*
 * Describes a stored entry by kind: its key, its Kotlin type and a default of null. Kind 0 is
 * keyed "exchange_rates_config" and typed as the currencies config. Kind 1 is keyed
 * "active_order_id" and typed as String. Any other kind gets the "active_order_id" key together
 * with the currencies type.
 */
package com.free.vpn.proxy.hotspot;

import com.superior.billing.impl.data.model.currencies.CurrenciesConfigResponse;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KType;

public final class PreferenceEntry implements ConfigEntry {

    public final KType type;
    public final int kind;

    /**
     * Kind 1 stores a String. Every other kind stores the currencies config.
     */
    public PreferenceEntry(int val) {
        this.kind = val;
        switch (val) {
            case 1:
                this.type = Reflection.typeOf(String.class);
                return;
            default:
                this.type = Reflection.typeOf(CurrenciesConfigResponse.class);
        }
    }

    @Override
    public final Object getDefaultValue() {
        // Both branches return null, so the default is null for every kind.
        switch (this.kind) {
            case 0:
                return null;
            default:
                return null;
        }
    }

    @Override
    public final String getKey() {
        switch (this.kind) {
            case 0:
                return "exchange_rates_config";
            default:
                return "active_order_id";
        }
    }

    @Override
    public final KType getType() {
        switch (this.kind) {
            case 0:
                // The type was fixed in the constructor, so both branches return the same field.
                return this.type;
            default:
                return this.type;
        }
    }
}
