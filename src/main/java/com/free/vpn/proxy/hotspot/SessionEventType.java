/*
 * Session event types, each with a fixed number that getNumber returns, 0 meaning unknown.
 */
package com.free.vpn.proxy.hotspot;

public enum SessionEventType implements NumberedEnum {
    EVENT_TYPE_UNKNOWN(0),
    SESSION_START(1);

    public final int value;

    SessionEventType(int n) {
        this.value = n;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
