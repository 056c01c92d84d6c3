/*
 * Entry that takes its date and name from BaseEntry and adds a fixed DataSource reference.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Date;

public abstract class DatedSource extends BaseEntry {
	public final DataSource source;
	public DatedSource(Date localDate, String name, DataSource source) {
		super(localDate, name);
		this.source = source;
	}

}
