/*
 * Wall-clock time source usable wherever a function returning Long is expected.
 */
package com.free.vpn.proxy.hotspot

internal object CurrentTimeMillis : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
