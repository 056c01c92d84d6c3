package com.free.vpn.proxy.hotspot

import android.content.Context
import android.content.pm.PackageManager

/** Values of the application's meta-data in the manifest. */
object ManifestMetaData {
    /** The value under key, or null when the manifest has none. */
    fun get(context: Context, key: String): Any? =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get(key)
}
