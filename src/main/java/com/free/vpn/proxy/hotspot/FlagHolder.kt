package com.free.vpn.proxy.hotspot

/**
 * The element marker's flag (FunctionRefAdapter selector 5): whether the last element it read as
 * absent is a required one whose descriptor is nullable.
 */
class FlagHolder {
    var requiredNullable: Boolean = false
}
