package com.free.vpn.proxy.hotspot;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker annotation kept at run time, so reflection can see it; {@link RetainedAtRuntimeImpl} is
 * its shared instance.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RetainedAtRuntime {
}
