package com.free.vpn.proxy.hotspot;

/**
 * Implements DataHandler with no members of its own.
 */
public final class NoOpHandler implements DataHandler {
}
