package com.free.vpn.proxy.hotspot;

/** What the media picker's dialog opens a launch for (BelvedereItemClickListener); no file reads a member of it. */
public interface BelvedereHost {
}
