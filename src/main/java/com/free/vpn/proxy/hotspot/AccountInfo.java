package com.free.vpn.proxy.hotspot;

/**
 * The account details that a dated transcript entry carries (DatedEntry2.metadata). It declares no
 * members.
 */
public interface AccountInfo {
}
