package com.free.vpn.proxy.hotspot

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

/**
 * Shared Parcelable.Creator of the app's parcelable classes; the kind picks the class read back.
 * The fields are read in the order each class's writeToParcel writes them.
 */
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        2 -> ParcelableItemState(parcel)
        3 -> CountryItem(
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            readIcon(parcel),
            parcel.readInt() != 0,
        )
        6 -> ImageRes(parcel.readInt())
        else -> throw IllegalArgumentException("No parcelable of kind $kind")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T> = when (kind) {
        2 -> arrayOfNulls<ParcelableItemState>(size)
        3 -> arrayOfNulls<CountryItem>(size)
        6 -> arrayOfNulls<ImageRes>(size)
        else -> arrayOfNulls<Any>(size)
    } as Array<T>

    private fun readIcon(parcel: Parcel): CountryIcon {
        val loader = CountryIcon::class.java.classLoader
        val icon = if (Build.VERSION.SDK_INT >= 33) {
            parcel.readParcelable(loader, CountryIcon::class.java)
        } else {
            @Suppress("DEPRECATION")
            parcel.readParcelable(loader)
        }
        return requireNotNull(icon)
    }
}
