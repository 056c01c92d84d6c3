package com.free.vpn.proxy.hotspot

import android.util.Log

import coil.ImageLoader

/**
 * Logger of the processing library's container; its companion holds the app's image loader.
 */
open class AppLogger {
    fun info(message: String) {
        Log.i(TAG, message)
    }

    companion object {
        private const val TAG = "Processing"

        @JvmStatic
        var imageLoader: ImageLoader? = null

        fun log(message: String) {
            Log.d(TAG, message)
        }
    }
}
