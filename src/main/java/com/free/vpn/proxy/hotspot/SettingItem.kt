package com.free.vpn.proxy.hotspot

/** One switch of a settings list: the key its value is stored under (FragmentSwapCoroutine's toggleHandler). */
class SettingItem(val key: String)
