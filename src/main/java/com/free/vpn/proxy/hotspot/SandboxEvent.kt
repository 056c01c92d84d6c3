package com.free.vpn.proxy.hotspot

/** One-off events of the sandbox screen (SandboxViewModel). */
sealed interface SandboxEvent {
    data class ShowToast(val text: String) : SandboxEvent

    /** The stored values behind the options changed: the screen lists them again. */
    data object OptionsChanged : SandboxEvent
}

typealias ShowToastEvent = SandboxEvent.ShowToast
