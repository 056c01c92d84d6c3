package com.free.vpn.proxy.hotspot;

import org.slf4j.Logger;

/**
 * Holds only the logger for the ktor default transformers plugin.
 */
public abstract class DefaultTransformers {
   public static final Logger LOGGER = ContextColors.getLogger("io.ktor.client.plugins.defaultTransformers");
}
