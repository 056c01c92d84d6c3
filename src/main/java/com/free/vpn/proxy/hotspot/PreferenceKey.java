/*
 * Typed preference key whose int kind selects the stored key name and value type. The KType is
 * resolved once in the constructor and returned by getType. getDefaultValue returns null for every
 * kind.
 */
package com.free.vpn.proxy.hotspot;

import com.superior.billing.impl.data.model.processing.common.ProcessingConfigResponse;
import com.superior.billing.impl.data.model.processing.v2.engine.EnginesConfigResponse;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KType;

public final class PreferenceKey implements ConfigEntry {
    public final int kind;

    public final KType type;

    /**
     * Kind 1 stores ProcessingConfigResponse, kind 3 EnginesConfigResponse; all other kinds store String.
     * Keys: 0 "device_id", 1 "processing_config", 3 "engines_config", any other "active_order_method".
     */
    public PreferenceKey(int kind) {
        this.kind = kind;
        // Kind 2 and any unlisted kind both resolve to String here. Kind 2 has no branch in
        // getKey, so it also shares the "active_order_method" name.
        switch (kind) {
            case 1:
                this.type = Reflection.typeOf(ProcessingConfigResponse.class);
                break;
            case 2:
                this.type = Reflection.typeOf(String.class);
                break;
            case 3:
                this.type = Reflection.typeOf(EnginesConfigResponse.class);
                break;
            default:
                this.type = Reflection.typeOf(String.class);
                break;
        }
    }

    @Override
    public final Object getDefaultValue() {
        // Every branch returns null, so a missing preference reads as null whatever the kind.
        switch (this.kind) {
            case 0:
                return null;
            case 1:
                return null;
            default:
                return null;
        }
    }

    @Override
    public final String getKey() {
        switch (this.kind) {
            case 0:
                return "device_id";
            case 1:
                return "processing_config";
            case 3:
                return "engines_config";
            default:
                return "active_order_method";
        }
    }

    @Override
    public final KType getType() {
        // Each branch returns the same field that the constructor set.
        switch (this.kind) {
            case 0:
                return this.type;
            case 1:
                return this.type;
            default:
                return this.type;
        }
    }
}
