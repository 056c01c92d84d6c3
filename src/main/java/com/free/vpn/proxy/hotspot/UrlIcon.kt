package com.free.vpn.proxy.hotspot

import android.os.Parcel
import android.os.Parcelable

/** A remote icon, loaded from [url]. */
data class UrlIcon(val url: String) : CountryIcon {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UrlIcon> = object : Parcelable.Creator<UrlIcon> {
            override fun createFromParcel(parcel: Parcel) = UrlIcon(parcel.readString().orEmpty())

            override fun newArray(size: Int) = arrayOfNulls<UrlIcon>(size)
        }
    }
}
