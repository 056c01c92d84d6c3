/*
 * Annotation readable at runtime by reflection; its single flag, encoded, defaults to false.
 */
package com.free.vpn.proxy.hotspot;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Encoded {
	public abstract boolean encoded() default false;
}
