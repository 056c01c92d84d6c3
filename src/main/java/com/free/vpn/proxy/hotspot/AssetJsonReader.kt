package com.free.vpn.proxy.hotspot

import android.content.res.AssetManager
import com.google.gson.Gson
import java.io.IOException

/** Reads the app's bundled assets: as text, or as JSON decoded into a config class. */
class AssetJsonReader(private val assets: AssetManager) {
    val gson = Gson()

    /** The asset's text, or null when the asset is missing or unreadable. */
    fun readAssetText(name: String): String? = try {
        assets.open(name).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        null
    }

    fun loadAsset(type: Class<*>, name: String): Any? = readAssetText(name)?.let { gson.fromJson(it, type) }
}
