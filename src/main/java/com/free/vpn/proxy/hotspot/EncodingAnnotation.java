/*
 * Runtime-visible annotation with two string elements; encoding is "binary" when not given.
 */
package com.free.vpn.proxy.hotspot;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodingAnnotation {
    String value() default "";

    String encoding() default "binary";
}
