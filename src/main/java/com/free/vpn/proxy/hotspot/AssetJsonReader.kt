package com.free.vpn.proxy.hotspot

import android.content.res.AssetManager
import com.google.gson.Gson
import java.io.FileNotFoundException

/** Reads the text files bundled under assets (JSON configs, the servers fallback s.dat); gson parses them. */
class AssetJsonReader(private val assets: AssetManager) {
    val gson: Gson = Gson()

    /** The asset's text, or null when the app bundles no such file. */
    fun readAssetText(name: String): String? =
        try {
            assets.open(name).bufferedReader().use { it.readText() }
        } catch (e: FileNotFoundException) {
            null
        }
}
