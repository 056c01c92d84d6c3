/*
 * Gson model for banner image strings under the keys image_en and image_cn; either may be null.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

data class MainScreenBannerConf(
    @SerializedName("image_en")
    val imageEN: String?,
    @SerializedName("image_cn")
    val imageCN: String?,
)
