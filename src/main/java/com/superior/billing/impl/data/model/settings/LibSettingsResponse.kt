package com.superior.billing.impl.data.model.settings

/** The payment library's retry and refresh settings; absent elements keep these defaults. */
data class LibSettingsResponse(
    val maxRetries: Int = 10,
    val retryIntervalSeconds: Int = 300,
    val refreshIntervalSeconds: Int = 3600,
) {
    /** Used by the serializer; a clear bit in [seen1] keeps that element's default. */
    constructor(seen1: Int, maxRetries: Int, retryIntervalSeconds: Int, refreshIntervalSeconds: Int) : this(
        if (seen1 and 1 != 0) maxRetries else DEFAULT.maxRetries,
        if (seen1 and 2 != 0) retryIntervalSeconds else DEFAULT.retryIntervalSeconds,
        if (seen1 and 4 != 0) refreshIntervalSeconds else DEFAULT.refreshIntervalSeconds,
    )

    private companion object {
        val DEFAULT = LibSettingsResponse()
    }
}
