package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

/** The update config the app server gives: the newest version code, where its APK lies,
 * and the title and version text its notification shows. */
data class UpdateConfig(
    @SerializedName("versionCode")
    val versionCode: Int = 0,
    @SerializedName("link")
    val link: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("displayVersion")
    val displayVersion: String = "",
)
