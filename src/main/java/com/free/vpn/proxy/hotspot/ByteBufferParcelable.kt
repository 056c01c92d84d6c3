/*
 * Wraps a ByteBuffer so it can cross a Parcel. A short header with position, limit and a
 * direct-buffer flag goes inline, while the bytes travel through a pipe: the read end is parcelled
 * and the write end is fed on an IO coroutine. readBuffer, readOnlyBuffer and byteBuffer all hold
 * the same buffer object, so moving the position through one of them, for example in readBytes,
 * moves it for all.
 */
package com.free.vpn.proxy.hotspot

import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class ByteBufferParcelable(buffer: ByteBuffer) : Parcelable {

    @JvmField
    val readBuffer: ByteBuffer = buffer

    @JvmField
    val readOnlyBuffer: Buffer

    @JvmField
    val capacity: Int

    @JvmField
    val byteBuffer: ByteBuffer

    init {
        // The byte order is mapped, but the result is not kept
        when (buffer.order()) {
            ByteOrder.BIG_ENDIAN -> ByteOrderKind.BIG_ENDIAN
            ByteOrder.LITTLE_ENDIAN -> ByteOrderKind.BIG_ENDIAN
            else -> ByteOrderKind.BIG_ENDIAN
        }
        readOnlyBuffer = buffer
        capacity = buffer.capacity()
        byteBuffer = buffer
    }

    /**
     * Copies size bytes starting at the current position and advances the position by size. On the
     * array-backed path the position is moved by hand because System.arraycopy leaves it alone,
     * while ByteBuffer.get moves it itself and throws BufferUnderflowException when fewer than
     * size bytes remain.
     */
    fun readBytes(size: Int): ByteArray {
        return with(readBuffer) {
            if (hasArray()) {
                ByteArray(size).also { byteArray ->
                    System.arraycopy(array(), arrayOffset() + this.position(), byteArray, 0, size)
                    this.position(this.position() + size)
                }
            } else {
                ByteArray(size).also { this.get(it) }
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Two wrappers are equal when their position, limit and capacity match; the byte contents are
     * never compared.
     */
    final override fun equals(other: Any?): Boolean = when (other) {
        is ByteBufferParcelable -> {
            readOnlyBuffer.let {
                it.position() == other.readOnlyBuffer.position()
                        && it.limit() == other.readOnlyBuffer.limit()
                        && capacity == other.capacity
            }
        }

        else -> false
    }

    final override fun toString(): String = buildString {
        append("Buffer[")
        append("pos=")
        append(readOnlyBuffer.position())
        append(" lim=")
        append(readOnlyBuffer.limit())
        append(" cap=")
        append(capacity)
        append("]")
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A ReadOnlyByteBufferParcelable writes only the marker byte 1, with no header and no
        // pipe.
        when (this) {
            is ReadOnlyByteBufferParcelable -> {
                dest.writeByte(1)
                return
            }
        }
        dest.writeByte(0)
        val readBuffer = readBuffer
        dest.writeInt(readBuffer.position())
        dest.writeInt(readBuffer.limit())
        if (readBuffer.isDirect) {
            dest.writeByte(1)
        } else {
            dest.writeByte(0)
        }
        // Position and limit must go into the parcel before this reset, because the reset
        // overwrites them. After the reset the whole capacity is exposed to the pipe writer.
        readBuffer.position(0)
        readBuffer.limit(readBuffer.capacity())
        ParcelFileDescriptor.createReliablePipe().let { (read, write) ->
            read.writeToParcel(dest, 0)
            val scope = CoroutineScope(Dispatchers.IO + CoroutineName("IPC Write Channel Jvm Buffer"))
            scope.launch {
                PipeWriteJob().writeToPipe(write, read, scope, this@ByteBufferParcelable)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: ByteBufferCreator = ByteBufferCreator()
    }
}
