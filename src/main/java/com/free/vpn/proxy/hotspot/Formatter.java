package com.free.vpn.proxy.hotspot;

/**
 * <p>
 * Format {@code value} using {@code options}.
 * </p>
 */
public interface Formatter {
   String format(Object value, DecodeOptions options);
}
