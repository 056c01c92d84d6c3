package com.free.vpn.proxy.hotspot

/** BrowserConfigRepository's name for the kind-selected flow wrapper: kind 12 turns the stored processings config into processings. */
typealias FlowHolder = IndexedCollectFlow
