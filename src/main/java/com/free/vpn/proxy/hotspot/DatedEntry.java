/*
 * Final subclass that passes a date, a name and an AccountInfo straight to DatedEntry2.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Date;

public final class DatedEntry extends DatedEntry2 {
	public DatedEntry(Date localDate, String name, AccountInfo value) {
		super(localDate, name, value);
	}
}
