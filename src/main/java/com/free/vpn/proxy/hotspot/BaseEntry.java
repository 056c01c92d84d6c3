package com.free.vpn.proxy.hotspot;

import java.util.Date;

/**
 * An entry of a dated transcript: when it was recorded and under which name.
 */
public abstract class BaseEntry {
    public final Date date;
    public final String name;

    public BaseEntry(Date date, String name) {
        this.date = date;
        this.name = name;
    }
}
