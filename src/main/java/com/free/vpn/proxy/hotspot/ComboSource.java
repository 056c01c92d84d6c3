package com.free.vpn.proxy.hotspot;

/**
 * Combines both strategy interfaces and adds no methods of its own.
 */
public interface ComboSource extends EncodingStrategy, DecodingStrategy {
}
