package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

/** The update config the app server gives: the newest version code and where its APK lies. */
data class UpdateConfig(
    @SerializedName("versionCode")
    val versionCode: Int = 0,
    @SerializedName("link")
    val link: String = "",
)
