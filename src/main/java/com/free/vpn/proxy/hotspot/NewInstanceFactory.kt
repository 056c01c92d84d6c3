package com.free.vpn.proxy.hotspot

object NewInstanceFactory : () -> PlaceholderHolder {
    /**
     * Every call returns a new PlaceholderHolder, never a shared one.
     */
    override fun invoke(): PlaceholderHolder = PlaceholderHolder()
}
