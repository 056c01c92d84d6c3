package com.free.vpn.proxy.hotspot

import timber.log.Timber

/** A log destination planted in Registry: Timber's tree. */
typealias LogTree = Timber.Tree
