package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.data.model.config.MainAppConfig;

/**
 * Immutable holder for a single MainAppConfig reference.
 */
public final class ConfigHolder4 {
    public final MainAppConfig config;

    public ConfigHolder4(MainAppConfig config) {
        this.config = config;
    }

}
