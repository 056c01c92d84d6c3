package com.free.vpn.proxy.hotspot;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The disk cache that DiskEntry and DiskCacheEditor belong to: its directory, the number of value
 * files per entry, and the commit of an edit (the dirty files become the entry's clean files).
 */
public final class DiskLruStore {
    /** Handed out when an entry's file cannot be created: every write is dropped. */
    public static final OutputStream DISCARD_STREAM = new OutputStream() {
        @Override
        public void write(int b) {
        }
    };

    public final File directory;
    public final int valueCount;

    public DiskLruStore(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    /** On success each written dirty file replaces its clean file; otherwise the dirty files go. */
    public static void completeEdit(DiskLruStore cache, DiskCacheEditor editor, boolean success) throws IOException {
        synchronized (cache) {
            DiskEntry entry = editor.entry;
            if (entry.currentEditor != editor) {
                throw new IllegalStateException();
            }
            for (int i = 0; i < cache.valueCount; i++) {
                File dirty = entry.getDirtyFile(i);
                if (success && dirty.exists()) {
                    File clean = entry.getCleanFile(i);
                    if (clean.exists() && !clean.delete() || !dirty.renameTo(clean)) {
                        throw new IOException("cannot commit " + clean);
                    }
                    entry.lengths[i] = clean.length();
                } else {
                    dirty.delete();
                }
            }
            entry.currentEditor = null;
            entry.readable |= success;
        }
    }
}
