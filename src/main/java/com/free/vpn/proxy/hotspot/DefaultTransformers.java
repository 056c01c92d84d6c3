/*
 * Provides one SLF4J logger, named for the Ktor client default transformers plugin, created at
 * class load.
 */
package com.free.vpn.proxy.hotspot;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class DefaultTransformers {
   public static final Logger LOGGER = LoggerFactory.getLogger("io.ktor.client.plugins.defaultTransformers");
}
