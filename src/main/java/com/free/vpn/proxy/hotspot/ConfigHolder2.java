/*
 * Shared holder for a session config. It has a mutable static slot that is null until assigned,
 * plus a fixed default built with null fields and 29 as the last argument.
 */
package com.free.vpn.proxy.hotspot;

import org.jetbrains.annotations.NotNull;

public final class ConfigHolder2 {
    public static CrashlyticsSession currentConfig;
    @NotNull
    public static final ConfigHolder2 INSTANCE = new ConfigHolder2();
    public static final CrashlyticsSession defaultConfig = new CrashlyticsSession(null, null,
            null, 29);

}
