/*
 * Holds a single AppSettings instance in a public field.
 */
package com.free.vpn.proxy.hotspot

class SettingsHolder(@JvmField val settings: AppSettings)
