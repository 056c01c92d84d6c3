/*
 * A BaseEntry given the date and the first string, plus a stored label.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Date;

public final class DatedMessage extends BaseEntry {
    public final String label;

    public DatedMessage(String str, Date date, String str2) {
        super(date, str);
        this.label = str2;
    }
}
