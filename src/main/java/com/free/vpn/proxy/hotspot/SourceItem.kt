package com.free.vpn.proxy.hotspot

/** An item a source emits, which ClxInteropListener.apply wraps with the listener. */
interface SourceItem
