/*
 * Wraps a FileOutputStream so that no IOException from write, flush or close reaches the caller;
 * each call forwards straight to the wrapped stream. A failure is visible only through the
 * editor's hasErrors, which this class sets to true and never resets, so one failure stays
 * recorded.
 */
package com.free.vpn.proxy.hotspot;

import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;

/**
 * Sets a flag on the editor when writing, flushing or closing fails.
 */
public final class ErrorTrackingOutputStream extends FilterOutputStream {
    public final DiskCacheEditor editor;

    public ErrorTrackingOutputStream(DiskCacheEditor diskCacheEditor, FileOutputStream out) {
        super(out);
        editor = diskCacheEditor;
    }

    @Override public void write(int oneByte) {
        try {
            out.write(oneByte);
        } catch (IOException e) {
            editor.hasErrors = true;
        }
    }

    /**
     * Forwards the whole range in one call instead of the byte-by-byte loop FilterOutputStream
     * would otherwise use.
     */
    @Override public void write(byte[] buffer, int offset, int length) {
        try {
            out.write(buffer, offset, length);
        } catch (IOException e) {
            editor.hasErrors = true;
        }
    }

    @Override public void close() {
        try {
            out.close();
        } catch (IOException e) {
            editor.hasErrors = true;
        }
    }

    @Override public void flush() {
        try {
            out.flush();
        } catch (IOException e) {
            editor.hasErrors = true;
        }
    }
}
