/*
 * Static helpers that move bytes between files, streams and NIO buffers: they map a whole file
 * read-only into memory, drain a stream into a direct buffer, and write a buffer over a file's
 * contents. Each file helper opens its own RandomAccessFile and closes both channel and file in
 * finally, ignoring close errors so the first outcome propagates.
 */
package com.free.vpn.proxy.hotspot;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ByteBufferIo {
    private static final int BUF_SIZE = 0x4000;
    /**
     * Holds at most one spare 16384-byte read buffer; getAndSet(null) hands it to one caller at a
     * time, so concurrent readers never share an array. The buffer is put back only after a read
     * loop finishes without throwing.
     */
    public static final AtomicReference<byte[]> bufferCache = new AtomicReference<byte[]>();

    public static MappedByteBuffer mapFileToMemory(File fileToMap) throws IOException {
        RandomAccessFile file = null;
        FileChannel channel = null;
        try {
            long end = fileToMap.length();
            // FileChannel.map cannot map more than Integer.MAX_VALUE bytes, and an empty file is
            // rejected rather than mapped.
            if (end > Integer.MAX_VALUE) {
                throw new IOException("File too large to map into memory");
            }
            if (end == 0) {
                throw new IOException("File unsuitable for memory mapping");
            }
            file = new RandomAccessFile(fileToMap, "r");
            channel = file.getChannel();
            // load() pages the contents into memory up front; the mapping stays valid after the
            // channel is closed in finally.
            return channel
                .map(FileChannel.MapMode.READ_ONLY, 0, end)
                .load();
        } finally {
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e) {
                    // fall thru
                }
            }
            if (file != null) {
                try {
                    file.close();
                } catch (IOException e1) {
                    // fall thru
                }
            }
        }
    }

    public static ByteBuffer readToDirectBuffer(InputStream inputStream) throws IOException {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream(BUF_SIZE);
        byte[] buffer = bufferCache.getAndSet(null);
        if (buffer == null) {
            buffer = new byte[BUF_SIZE];
        }

        int bytesRead = 0;
        while ((bytesRead = inputStream.read(buffer)) >= 0) {
            baos.write(buffer, 0, bytesRead);
        }
        bufferCache.set(buffer);
        final byte[] inputBytes = baos.toByteArray();
        return rewind(ByteBuffer.allocateDirect(inputBytes.length).put(inputBytes));
    }

    public static ByteBuffer rewind(ByteBuffer buffer) {
        // Calling position through Buffer binds to Buffer.position(int), which exists on older
        // runtimes that lack the covariant ByteBuffer override; only the position changes, not the
        // limit.
        return (ByteBuffer) ((Buffer) buffer).position(0);
    }

    public static void writeToFile(ByteBuffer sourceBuffer, File target) throws IOException {
        rewind(sourceBuffer);
        FileChannel channel = null;
        RandomAccessFile file = null;
        try {
            file = new RandomAccessFile(target, "rw");
            channel = file.getChannel();
            channel.write(sourceBuffer);
            // Truncating at the write position drops any tail left over from a longer earlier
            // file, and force(false) flushes the content without requiring metadata to be written.
            channel.truncate(channel.position());
            channel.force(false);
        } finally {
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e) {
                    // fall thru
                }
            }
            if (file != null) {
                try {
                    file.close();
                } catch (IOException e1) {
                    // fall thru
                }
            }
        }
    }
}
