package com.free.vpn.proxy.hotspot

import android.os.Parcelable

/** A flag or site icon: a drawable of the app (ImageRes) or a remote image (UrlIcon). */
sealed interface CountryIcon : Parcelable
