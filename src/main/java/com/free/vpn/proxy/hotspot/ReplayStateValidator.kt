/*
 * Checks replay lifecycle changes against a fixed table, using the shared volatile state field as
 * the current state.
 */
package com.free.vpn.proxy.hotspot

import io.sentry.android.replay.ReplayState

class ReplayStateValidator {

    @JvmField
    @Volatile
    var state: Any? = null

    // Whether moving from the current state to newState is allowed.
    fun canTransitionTo(newState: ReplayState): Boolean {
        // state must already hold a ReplayState; a null or any other type makes this cast throw
        // instead of returning false.
        val currentState = state as ReplayState
        return when (currentState) {
            ReplayState.INITIAL -> newState == ReplayState.STARTED || newState == ReplayState.CLOSED
            ReplayState.STARTED -> newState == ReplayState.PAUSED || newState == ReplayState.STOPPED || newState == ReplayState.CLOSED
            // RESUMED allows exactly the same targets as STARTED.
            ReplayState.RESUMED -> newState == ReplayState.PAUSED || newState == ReplayState.STOPPED || newState == ReplayState.CLOSED
            ReplayState.PAUSED -> newState == ReplayState.RESUMED || newState == ReplayState.STOPPED || newState == ReplayState.CLOSED
            ReplayState.STOPPED -> newState == ReplayState.STARTED || newState == ReplayState.CLOSED
            // CLOSED is terminal, so nothing leaves it, while STOPPED can still go back to
            // STARTED.
            ReplayState.CLOSED -> false
        }
    }
}
