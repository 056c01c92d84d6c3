/*
 * Each call builds a new ServersState from EmptyLists.list, false and two nulls.
 */
package com.free.vpn.proxy.hotspot

object TutorialStateFactory : () -> ServersState {

    override fun invoke(): ServersState = ServersState(
        EmptyLists.list,
        false,
        null,
        null,
    )
}
