/*
 * Entry that adds an AccountInfo to the date and mode held by BaseEntry.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Date;

public abstract class DatedEntry2 extends BaseEntry {

    public final AccountInfo metadata;
    public DatedEntry2(Date date, String mode, AccountInfo metadata) {
    super(date, mode);
    this.metadata = metadata;
  }
}
