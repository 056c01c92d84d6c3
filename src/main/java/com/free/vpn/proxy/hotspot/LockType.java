/*
 * Six lock kind constants, with no data or behaviour beyond their names and ordinals.
 */
package com.free.vpn.proxy.hotspot;

public enum LockType {
    SDK_INIT_WAIT_LOCK,
    GAID_FETCH_WAIT_LOCK,
    INTENT_PENDING_WAIT_LOCK,
    USER_SET_WAIT_LOCK,
    INSTALL_REFERRER_FETCH_WAIT_LOCK,
    USER_AGENT_STRING_LOCK
}
