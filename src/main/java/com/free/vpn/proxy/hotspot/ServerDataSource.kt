package com.free.vpn.proxy.hotspot

/**
 * The servers table as the connection code and the repositories receive it.
 */
interface ServerDataSource
