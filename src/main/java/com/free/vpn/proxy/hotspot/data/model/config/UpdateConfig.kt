package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

/** The update config the app server gives: the newest version code, where its APK lies,
 * the title and version text its notification shows, and the update dialog's text; a critical
 * update can't be put off. */
data class UpdateConfig(
    @SerializedName("versionCode")
    val versionCode: Int = 0,
    @SerializedName("link")
    val link: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("displayVersion")
    val displayVersion: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("critical")
    val critical: Boolean = false,
)
