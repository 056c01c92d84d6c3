package com.free.vpn.proxy.hotspot

/** Appends one int item to a comma-separated text (JsonStreamObserver's StringBuilder role). */
interface ItemAppender {
    fun appendItem(sink: JsonSink, value: Int)
}

/** The sink an item is appended for; no file reads its members. */
interface JsonSink
