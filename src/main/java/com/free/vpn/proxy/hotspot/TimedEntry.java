/*
 * Immutable pair of a long timestamp and an entry payload.
 */
package com.free.vpn.proxy.hotspot;

public final class TimedEntry {
    public final long timestamp;
    public final EntryPayload payload;

    public TimedEntry(long timestamp, EntryPayload payload) {
        this.timestamp = timestamp;this.payload=payload;
    }
}
