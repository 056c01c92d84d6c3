package com.free.vpn.proxy.hotspot

// The bundled copy of okio names this okio type under another name; it hands on to the served okio.
typealias ByteSink = okio.Sink
