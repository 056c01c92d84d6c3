package com.free.vpn.proxy.hotspot;

import coil.disk.DiskLruCache;
import kotlinx.coroutines.CoroutineDispatcher;
import okio.FileSystem;
import okio.Path;

public final class SessionHolder {
    public final FileSystem source;
    public final DiskLruCache processor;

    /**
     * Builds its DiskLruCache once (app version 1, two files an entry), passing it the same source
     * the holder keeps.
     */
    public SessionHolder(long timestamp, FileSystem source, Path payload, CoroutineDispatcher mode) {
        this.source = source;
        this.processor = new DiskLruCache(source, payload, mode, timestamp, 1, 2);
    }
}
