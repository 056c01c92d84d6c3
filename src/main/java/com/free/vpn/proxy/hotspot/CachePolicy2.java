/*
 * Decides from a numeric kind whether a DataSource is allowed, with shared instances for kinds 0,
 * 1 and 2.
 */
package com.free.vpn.proxy.hotspot;

public final class CachePolicy2 {
    public static final CachePolicy2 NONE;
    public static final CachePolicy2 DATA_ONLY = new CachePolicy2(1);
    public static final CachePolicy2 REMOTE_ONLY = new CachePolicy2(2);
    public final int kind;

    static {
        final CachePolicy2 drawables = new CachePolicy2(0);
        NONE = drawables;
    }

    public CachePolicy2(int n) {
        this.kind = n;
    }

    /**
     * Kind 0 allows nothing, kind 1 allows every source except the two caches, and any other kind,
     * 2 included, allows only REMOTE. For example, DATA_ONLY rejects MEMORY_CACHE, and REMOTE_ONLY
     * accepts REMOTE.
     */
    public final boolean allowsSource(DataSource dataSource) {
        switch (this.kind) {
            case 0:
                return false;
            case 1:
                return dataSource != DataSource.DATA_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
            default:
                return dataSource == DataSource.REMOTE;
        }
    }
}
