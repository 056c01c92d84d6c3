package com.free.vpn.proxy.hotspot

/** What the toolbar's navigation button does on a screen: open the drawer or go back. */
enum class NavRole {
    Menu,
    Back,
}
