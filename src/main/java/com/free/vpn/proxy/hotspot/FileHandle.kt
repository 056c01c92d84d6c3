package com.free.vpn.proxy.hotspot

import java.util.concurrent.locks.ReentrantLock

/**
 * A file open for positional access, as [FileSink] writes through it: the streams open on it are
 * counted under [lock], and the file is released when the last one closes.
 */
abstract class FileHandle(@JvmField val readWrite: Boolean) {
    @JvmField val lock: ReentrantLock = ReentrantLock()
    @JvmField var openStreamCount: Int = 0

    /** Writes [byteCount] bytes of [array], from [arrayOffset], at [fileOffset] in the file. */
    abstract fun writeArray(arrayOffset: Int, byteCount: Int, fileOffset: Long, array: ByteArray)

    abstract fun flushData()

    abstract fun release()
}
