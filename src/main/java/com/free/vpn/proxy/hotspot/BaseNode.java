package com.free.vpn.proxy.hotspot;

/**
 * Common base of the markup node tree ({@link AbstractNode}).
 */
public abstract class BaseNode {
}
