package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

/** The app config's platform_links: the app's page in each other store (the drawer's other install). */
data class PlatformLinks(
    @SerializedName("google")
    val google: String? = null,
    @SerializedName("samsung")
    val samsung: String? = null,
    @SerializedName("xiaomi")
    val xiaomi: String? = null,
)
