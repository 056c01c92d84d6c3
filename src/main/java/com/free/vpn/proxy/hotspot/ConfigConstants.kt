package com.free.vpn.proxy.hotspot

/** Keys under which the payment library keeps its config in [Preferences2]. */
object ConfigConstants {
    /** The processings config, under the key the library reads it from (ProcessingKeys.processingsConfig). */
    const val CONFIG = "processing_config"
    const val BASE_URL = "lib_base_url"
    const val paramsKey = "lib_params"

    // A cached config counts as ready when the config, the URL that served it and the params are stored.
    const val PRIMARY_READY_KEY = CONFIG
    const val SECONDARY_READY_KEY = BASE_URL
    const val TERTIARY_READY_KEY = paramsKey
}
