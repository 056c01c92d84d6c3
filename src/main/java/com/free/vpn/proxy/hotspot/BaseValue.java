package com.free.vpn.proxy.hotspot;

/**
 * Base of the boxed value holders ({@link FloatValue}).
 */
public abstract class BaseValue {
}
