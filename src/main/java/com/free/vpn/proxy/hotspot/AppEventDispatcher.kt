/*
 * Bundles context, analytics, settings and share-dialog dependencies with an unbuffered channel
 * that carries events of any type.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context

import kotlinx.coroutines.channels.Channel

class AppEventDispatcher(
    val context: Context,
    val analytics: AttributionDependencies,
    val appDataProvider: SettingsHolder,
    val acknowledgementHandler: ShareDialogSubscription
) {
    val eventChannel = Channel<Any>()
}
