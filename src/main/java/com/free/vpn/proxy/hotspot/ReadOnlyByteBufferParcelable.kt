/*
 * Wraps a ByteBuffer backed by SharedMemory so it can be sent in a Parcel, with CREATOR rebuilding
 * it on the receiving side.
 */
package com.free.vpn.proxy.hotspot

import android.os.Parcel
import android.os.Parcelable
import android.os.SharedMemory
import java.nio.ByteBuffer

class ReadOnlyByteBufferParcelable(buffer: ByteBuffer, @JvmField val sharedMemory: SharedMemory) : ByteBufferParcelable(buffer), Parcelable {
    override fun describeContents(): Int {
        // The parcel carries the SharedMemory's file descriptor, which this flag declares.
        return Parcelable.CONTENTS_FILE_DESCRIPTOR
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Fields go out in a fixed order: base data, shared memory, position, then limit. The
        // reader must consume them in that same order.
        super.writeToParcel(out, flags)
        out.writeParcelable(this.sharedMemory, flags)
        out.writeInt(this.byteBuffer.position())
        out.writeInt(this.byteBuffer.limit())
    }

    companion object {
        @JvmField
        val CREATOR = SharedBufferCreator()
    }
}
