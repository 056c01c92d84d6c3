package com.free.vpn.proxy.hotspot;

/** The payload that a TimedEntry pairs with its timestamp. */
public interface EntryPayload {
}
