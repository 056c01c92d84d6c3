package com.free.vpn.proxy.hotspot

/** A payment link that the pay screen offers as a button (code URL, copy button, excashier QR). */
interface ButtonModel
