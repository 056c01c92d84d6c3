/*
 * Pairs an order step with optional data. withState swaps the step and keeps the existing data.
 */
package com.free.vpn.proxy.hotspot

data class ProcessingState(
    val state: OrderStep = OrderStep.Idle,
    val data: String? = null
) {
    companion object {
        fun withState(st: ProcessingState, state: OrderStep): ProcessingState {
            return ProcessingState(state = state, data = st.data)
        }
    }
}
