/*
 * A single shared function object that maps a MainState to its closeStep() result.
 */
package com.free.vpn.proxy.hotspot

object CloseStepReference : (MainState) -> MainState {
    override fun invoke(mainState: MainState): MainState =
        mainState.closeStep()
}
