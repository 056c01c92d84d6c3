/*
 * Tracks one key of a disk LRU store: a length array sized to the store's value count, plus file
 * naming for committed and in-progress values in the store's directory.
 */
package com.free.vpn.proxy.hotspot;

import java.io.File;

/**
 * A cache entry with the lengths of its value files.
 */
public final class DiskEntry {

    public DiskCacheEditor currentEditor;
    public boolean readable;

    public final String key;

    // Length of each value file of this entry
    public final long[] lengths;

    public final DiskLruStore directory;

    public DiskEntry(DiskLruStore directory, String key) {
        this.directory = directory;
        this.key = key;
        // Each slot lines up with a value index, from 0 to valueCount - 1.
        this.lengths = new long[directory.valueCount];
    }

    /**
     * Every length is preceded by a space. For example, lengths {12, 0} give " 12 0", and an empty
     * array gives "".
     */
    public final String lengthsString() {
        StringBuilder result = new StringBuilder();

        for (long length : this.lengths) {
            result.append(' ').append(length);
        }
        return result.toString();
    }

    /**
     * For example, key "abc" at index 1 gives "abc.1.tmp", which sits beside the clean file
     * "abc.1".
     */
    public final File getDirtyFile(int index) {
        File file = directory.directory;
        return new File(file, this.key + "." + index + ".tmp");
    }

    public final File getCleanFile(int index) {
        File file = directory.directory;
        return new File(file, this.key + "." + index);
    }
}
