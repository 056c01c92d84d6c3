package com.free.vpn.proxy.hotspot;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention lets this annotation be read by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ParameterName {
    String value();

    /**
     * Defaults to false when the annotation leaves it unset.
     */
    boolean encoded() default false;
}
