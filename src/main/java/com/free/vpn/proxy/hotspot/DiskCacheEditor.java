/*
 * Edits one entry of a DiskLruStore. newOutputStream hands out streams to the entry's dirty files,
 * and commit passes the edit back to the store. Every stream is opened while holding the store's
 * lock. For an entry that is not yet readable, the editor also records which value indices have
 * been opened for writing.
 */
package com.free.vpn.proxy.hotspot;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class DiskCacheEditor {
    public final DiskEntry entry;
    public boolean hasErrors;
    public final DiskLruStore cache;
    /**
     * Holds one flag per value index, sized by valueCount. It exists only for entries that are not
     * yet readable and is null otherwise.
     */
    public final boolean[] written;

    public DiskCacheEditor(DiskLruStore store, DiskEntry diskEntry) {
        cache = store;
        entry = diskEntry;
        written = diskEntry.readable ? null : new boolean[store.valueCount];
    }

    public final void commit() throws IOException {
        DiskLruStore.completeEdit(cache, this, false);
    }

    public final OutputStream newOutputStream(int i) {
        ErrorTrackingOutputStream errorTrackingOutputStream;
        // The editor check, the written flag and the file open all happen under the store's lock,
        // so they cannot interleave with other work on the same store.
        synchronized (cache) {
            DiskEntry diskEntry = entry;
            // Only the entry's current editor may open streams. An editor that has been replaced
            // gets an IllegalStateException.
            if (diskEntry.currentEditor != this) {
                throw new IllegalStateException();
            }
            if (!diskEntry.readable) {
                written[i] = true;
            }
            File dirtyFile = diskEntry.getDirtyFile(i);
            FileOutputStream fileOutputStream;
            try {
                fileOutputStream = new FileOutputStream(dirtyFile);
            } catch (FileNotFoundException e) {
                // The directory may have been removed; recreate it and retry once
                cache.directory.mkdirs();
                try {
                    fileOutputStream = new FileOutputStream(dirtyFile);
                } catch (FileNotFoundException retryError) {
                    // When the second open also fails, a discard stream is returned, so the
                    // caller's writes are dropped instead of raising an exception.
                    return DiskLruStore.DISCARD_STREAM;
                }
            }
            // The file stream is wrapped together with this editor.
            errorTrackingOutputStream = new ErrorTrackingOutputStream(this, fileOutputStream);
        }
        return errorTrackingOutputStream;
    }
}
