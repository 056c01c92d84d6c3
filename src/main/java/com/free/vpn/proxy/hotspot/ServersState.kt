/*
 * Immutable snapshot of the server list, loading flag, tutorial step and refresh flag.
 */
package com.free.vpn.proxy.hotspot

data class ServersState(
    val servers: List<BaseServerData?>,
    val isLoading: Boolean,
    val tutorialStep: TutorialStep?,
    val refreshFlag: String?
) : ValueHolder
