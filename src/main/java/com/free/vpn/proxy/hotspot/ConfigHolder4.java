package com.free.vpn.proxy.hotspot;

/**
 * Immutable holder for a single AppConfig reference.
 */
public final class ConfigHolder4 {
    public final AppConfig config;

    public ConfigHolder4(AppConfig config) {
        this.config = config;
    }

}
