/*
 * A phone country choice, made of display name, dialing code, flag icon and a selected flag, that
 * can be passed through an Android Parcel. The companion keeps the China default and a mutable
 * current choice that the rest of the app reads and replaces.
 */
package com.free.vpn.proxy.hotspot

import android.os.Parcel
import android.os.Parcelable
import com.lanvenor.vpn.oxy.dot.hot.R

data class CountryItem(
    val name: String,
    val code: String,
    val flag: CountryIcon,
    val selected: Boolean,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountryItem> = ParcelCreator(3)

        val CHINA = CountryItem("China", "+86", ImageRes(R.drawable.img_flag_cn), false)

        /** The phone country last picked on the change-phone screen; China until one is picked. */
        var current: CountryItem = CHINA

        init {
            // these items are created but not kept anywhere
            CountryItem("Macao", "+853", ImageRes(R.drawable.img_flag_mo), false)
            CountryItem("HongKong", "+852", ImageRes(R.drawable.img_flag_hk), false)
            CountryItem("Singapore", "+65", ImageRes(R.drawable.img_flag_sg), false)
            CountryItem("Taiwan", "+886", ImageRes(R.drawable.img_flag_tw), false)
            CountryItem("Australia", "+61", ImageRes(R.drawable.img_flag_auss), false)
            CountryItem("Ukraine", "+380", ImageRes(R.drawable.img_flag_ua), false)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(name)
            writeString(code)
            writeParcelable(flag, flags)
            // The Boolean is stored as the int 1 or 0, after name, code and flag, so any reader
            // must take the fields back in this same order.
            writeInt(if (selected) 1 else 0)
        }
    }
}
