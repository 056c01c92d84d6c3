package com.free.vpn.proxy.hotspot.data.model.analytics.base

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * An event for the analytics intake: project id, event name and its parameters. The defaults give
 * each event a new id and the time it was created, in UTC.
 */
interface AnalyticsEvent {
    val project: Int
    val name: String
    val data: Map<String, Any?>

    val uuid: String
        get() = UUID.randomUUID().toString()

    val timestamp: Long
        get() = System.currentTimeMillis()

    val timestampUtc: Long
        get() = timestamp / 1000

    val timestampReadable: String
        get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(timestamp))

    fun logString(): String = "$project/$name $data"
}
