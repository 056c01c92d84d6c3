/*
 * Rebuilds a ReadOnlyByteBufferParcelable from a parcel by reading a SharedMemory, mapping it, and
 * then restoring the buffer's position and limit.
 */
package com.free.vpn.proxy.hotspot

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.os.SharedMemory

class SharedBufferCreator : Parcelable.Creator<ReadOnlyByteBufferParcelable> {
    override fun createFromParcel(parcel: Parcel): ReadOnlyByteBufferParcelable {
        // leading byte is read but not used
        parcel.readByte()
        // API 33 and later use the class-typed readParcelable overload. A null SharedMemory throws
        // on either path.
        val stream = if (Build.VERSION.SDK_INT >= 33)
            parcel.readParcelable(SharedBufferCreator::class.java.classLoader, SharedMemory::class.java)!! else
            parcel.readParcelable<SharedMemory>(SharedBufferCreator::class.java.classLoader)!!
        val buffer = ReadOnlyByteBufferParcelable(stream.mapReadWrite(), stream)
        val position = parcel.readInt()
        buffer.byteBuffer.position(position)
        // Position is set before limit. If the saved position is beyond the new limit, ByteBuffer
        // pulls it back to the limit; for example, position 10 with limit 4 ends at 4.
        buffer.byteBuffer.limit(parcel.readInt())
        return buffer
    }

    override fun newArray(size: Int) = arrayOfNulls<ReadOnlyByteBufferParcelable>(size)
}
