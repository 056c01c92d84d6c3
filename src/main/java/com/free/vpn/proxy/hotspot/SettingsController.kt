package com.free.vpn.proxy.hotspot

/** A settings list's controller: the store its switches write to (FragmentSwapCoroutine's toggleHandler). */
class SettingsController(val store: SettingsStore2)
