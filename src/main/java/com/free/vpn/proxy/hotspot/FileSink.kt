/*
 * Writes an okio Buffer's bytes into a FileHandle at a running file position, consuming the buffer
 * as it goes. Each sink keeps its own closed flag and position. Closing decrements the handle's
 * shared open-stream count under the handle's lock, and only a close that brings the count to zero
 * on a read-write handle releases the handle.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package com.free.vpn.proxy.hotspot

import java.util.concurrent.locks.ReentrantLock
import okio.Buffer as Buffer2
import okio.SegmentPool
import okio.Sink
import okio.Timeout
import okio.checkOffsetAndCount

class FileSink(val fileHandle: FileHandle) : Sink {
   /**
    * Once true, write and flush throw IllegalStateException and close returns at once, so closing
    * twice decrements the shared count only once.
    */
   var closed: Boolean = false
   /**
    * The file offset of the next write; it starts at 0 and grows by each byteCount written.
    */
   var position: Long = 0L

    override fun close() {
        if (this.closed) {
            return
        } else {
            this.closed = true
            val it: FileHandle = this.fileHandle
            val lock: ReentrantLock = it.lock
            // The count is changed under the handle's lock because other streams on the same
            // handle share it, and release runs only after the lock is dropped.
            lock.lock()
            try {
                if (--it.openStreamCount != 0 || !it.readWrite) {
                    return
                }
            } finally {
                lock.unlock()
            }

            it.release()
        }
    }

    override fun flush() {
        if (closed) {
            throw IllegalStateException("closed")
        } else {
            fileHandle.flushData()
        }
    }

    override fun timeout(): Timeout {
        return Timeout.NONE
    }

    override fun write(source: Buffer2, byteCount: Long) {
        if (this.closed) {
            throw IllegalStateException("closed")
        } else {
            val it: FileHandle = this.fileHandle
            var offset: Long = this.position
            // Throws if byteCount is negative or exceeds the bytes held in source.
            checkOffsetAndCount(source.size, 0L, byteCount)

            val end: Long = offset + byteCount

            // Move the buffered bytes into the file one segment at a time.
            while (offset < end) {
                val head = source.head!!
                // Each pass writes the smaller of what remains and what the head segment holds;
                // e.g. 10,000 bytes over full 8,192-byte segments take two passes, writing 8,192
                // then 1,808 bytes.
                val count: Int = Math.min(end - offset, (head.limit - head.pos).toLong()).toInt()
                val data: ByteArray = head.data
                it.writeArray(head.pos, count, offset, data)
                head.pos += count
                val newPos: Int = head.pos
                offset += count.toLong()
                source.size -= count.toLong()
                // A fully drained segment is unlinked from the buffer and returned to the pool,
                // while a partly used one stays as head for the next write.
                if (newPos == head.limit) {
                    source.head = head.next
                    SegmentPool.recycle(head)
                }
            }

            this.position += byteCount
        }
    }
}
