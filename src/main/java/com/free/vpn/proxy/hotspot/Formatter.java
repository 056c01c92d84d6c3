package com.free.vpn.proxy.hotspot;

import coil.request.Options;

/**
 * <p>
 * Format {@code value} using {@code options}.
 * </p>
 */
public interface Formatter {
   String format(Object value, Options options);
}
