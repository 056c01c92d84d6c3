package com.free.vpn.proxy.hotspot

import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import java.nio.ByteBuffer

/**
 * Reads what [ByteBufferParcelable.writeToParcel] writes: marker 1 is a read-only buffer over shared
 * memory ([SharedBufferCreator] reads it from the marker on); marker 0 is followed by position,
 * limit, the direct flag and the read end of the pipe that carries all the buffer's bytes.
 */
class ByteBufferCreator : Parcelable.Creator<ByteBufferParcelable> {
    override fun createFromParcel(parcel: Parcel): ByteBufferParcelable {
        val start = parcel.dataPosition()
        if (parcel.readByte() == 1.toByte()) {
            parcel.setDataPosition(start)
            return ReadOnlyByteBufferParcelable.CREATOR.createFromParcel(parcel)
        }
        val position = parcel.readInt()
        val limit = parcel.readInt()
        val direct = parcel.readByte() == 1.toByte()
        val read = ParcelFileDescriptor.CREATOR.createFromParcel(parcel)
        val bytes = ParcelFileDescriptor.AutoCloseInputStream(read).use { it.readBytes() }
        val buffer = if (direct) ByteBuffer.allocateDirect(bytes.size).put(bytes) else ByteBuffer.wrap(bytes)
        buffer.limit(limit)
        buffer.position(position)
        return ByteBufferParcelable(buffer)
    }

    override fun newArray(size: Int) = arrayOfNulls<ByteBufferParcelable>(size)
}
