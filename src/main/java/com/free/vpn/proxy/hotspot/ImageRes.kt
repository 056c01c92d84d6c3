/*
 * Parcelable wrapper for one resource int. writeToParcel writes only res, and describeContents
 * reports no special contents.
 */
package com.free.vpn.proxy.hotspot

import android.os.Parcel
import android.os.Parcelable

data class ImageRes(val res: Int) : CountryIcon {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(res)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageRes> = ParcelCreator(6)
    }
}
