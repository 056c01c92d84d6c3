/*
 * okio FileHandle over either a RandomAccessFile or a FileChannel; the constructor chosen records
 * which one in mode. Each protected override dispatches on mode to a synchronized private helper
 * that casts file to the matching type. Locking the instance keeps each seek or position call
 * together with the read or write that follows it, so concurrent calls cannot move the position in
 * between.
 */
package com.free.vpn.proxy.hotspot

import java.io.Closeable
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import okio.FileHandle

class FileDataSource : FileHandle {

    // 0: backed by a RandomAccessFile, otherwise by a FileChannel
    @JvmField val mode: Int
    /**
     * Constructors set this together with mode, and the helpers cast it according to mode, so the
     * two must always agree.
     */
    @JvmField val file: Closeable

    constructor(readOnly: Boolean, randomAccessFile: RandomAccessFile) : super(readOnly) {
        mode = 0
        file = randomAccessFile
    }

    @Synchronized
    private fun closeRandomAccessFile(): Unit = (file as RandomAccessFile).close()

    @Synchronized
    private fun closeFileChannel(): Unit = (file as FileChannel).close()

    @Synchronized
    private fun syncRandomAccessFile(): Unit = (file as RandomAccessFile).fd.sync()

    @Synchronized
    private fun forceFileChannel(): Unit = (file as FileChannel).force(true)

    @Synchronized
    private fun readRandomAccess(arrayOffset: Int, byteCount: Int, fileOffset: Long, array: ByteArray): Int {
        (file as RandomAccessFile).seek(fileOffset)
        var bytesRead = 0
        // Reads until byteCount bytes have arrived or the file ends. The result is -1 only when
        // the end is hit before any byte was read; otherwise a short count is returned.
        while (bytesRead < byteCount) {
            val read = (file as RandomAccessFile).read(array, arrayOffset, byteCount - bytesRead)
            if (read != -1) {
                bytesRead += read
            } else if (bytesRead == 0) {
                return -1
            } else {
                break
            }
        }
        return bytesRead
    }

    @Synchronized
    private fun readFileChannel(arrayOffset: Int, byteCount: Int, fileOffset: Long, array: ByteArray): Int {
        (file as FileChannel).position(fileOffset)
        // The buffer wraps the caller's array, so channel reads land directly in it between
        // arrayOffset and arrayOffset + byteCount. Each read advances the buffer's position.
        val byteBuffer = ByteBuffer.wrap(array, arrayOffset, byteCount)
        var bytesRead = 0
        // Follows the same -1 versus short-count rule as the RandomAccessFile read.
        while (bytesRead < byteCount) {
            val read = (file as FileChannel).read(byteBuffer)
            if (read != -1) {
                bytesRead += read
            } else if (bytesRead == 0) {
                return -1
            } else {
                break
            }
        }
        return bytesRead
    }

    @Synchronized
    private fun lengthRandomAccess(): Long = (file as RandomAccessFile).length()

    @Synchronized
    private fun sizeFileChannel(): Long = (file as FileChannel).size()

    @Synchronized
    private fun writeRandomAccess(arrayOffset: Int, byteCount: Int, fileOffset: Long, array: ByteArray): Unit {
        (file as RandomAccessFile).seek(fileOffset)
        (file as RandomAccessFile).write(array, arrayOffset, byteCount)
    }

    @Synchronized
    private fun writeFileChannel(arrayOffset: Int, byteCount: Int, fileOffset: Long, array: ByteArray): Unit {
        (file as FileChannel).position(fileOffset)
        val byteBuffer = ByteBuffer.wrap(array, arrayOffset, byteCount)
        (file as FileChannel).write(byteBuffer)
    }

    override fun protectedSize(): Long {
        return when (mode) {
            0 -> lengthRandomAccess()
            else -> sizeFileChannel()
        }
    }

    override fun protectedWrite(fileOffset: Long, array: ByteArray, arrayOffset: Int, byteCount: Int): Unit {
        when (mode) {
            0 -> writeRandomAccess(arrayOffset, byteCount, fileOffset, array)
            else -> writeFileChannel(arrayOffset, byteCount, fileOffset, array)
        }
    }

    override fun protectedClose() {
        when (mode) {
            0 -> closeRandomAccessFile()
            else -> closeFileChannel()
        }
    }

    override fun protectedFlush() {
        when (mode) {
            0 -> syncRandomAccessFile()
            else -> forceFileChannel()
        }
    }

    override fun protectedRead(fileOffset: Long, array: ByteArray, arrayOffset: Int, byteCount: Int): Int {
        return when (mode) {
            0 -> readRandomAccess(arrayOffset, byteCount, fileOffset, array)
            else -> readFileChannel(arrayOffset, byteCount, fileOffset, array)
        }
    }

    /**
     * A shorter size cuts the file; a longer one extends it, the new bytes reading as zeros.
     */
    @Synchronized
    override fun protectedResize(size: Long) {
        when (mode) {
            // setLength handles both shrinking and growing in one call.
            0 -> (file as RandomAccessFile).setLength(size)
            else -> {
                val channel = file as FileChannel
                if (size < channel.size()) channel.truncate(size)
                else if (size > channel.size()) channel.write(ByteBuffer.wrap(ByteArray(1)), size - 1)
            }
        }
    }

    constructor(readOnly: Boolean, fileChannel: FileChannel) : super(readOnly) {
        // Mode 1 routes every protected operation to the FileChannel helpers.
        mode = 1
        file = fileChannel
    }

}
