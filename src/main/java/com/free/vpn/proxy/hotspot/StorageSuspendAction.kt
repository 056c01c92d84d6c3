package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspend action chosen by [variant].
 *  - [INT] / [FLOAT] / [BOOLEAN] / [LONG] / [STRING] read the value stored under the key of a
 *    [ConfigEntry] from the key-value repository held by a [ConfigHolder];
 *  - any other value ([LOAD_VIEW_LIFT]) runs a [VpnUiCoroutine] for a [WebPageLoader] and a string
 *    on the main dispatcher.
 */
class StorageSuspendAction(
    private val holder: Any,
    private val request: Any,
    private val variant: Int
) : suspend () -> Any? {

    /**
     * Every cast throws ClassCastException when holder or request is not the type its variant
     * expects. Any variant code not listed below, not only LOAD_VIEW_LIFT, falls through to the
     * main-dispatcher branch.
     */
    override suspend operator fun invoke(): Any? = when (variant) {
        INT -> ((holder as FlowContext).store as KeyValueRepository).getInt((request as ConfigEntry).key)
        LONG -> ((holder as FlowContext).store as KeyValueRepository).getLong((request as ConfigEntry).key)
        FLOAT -> ((holder as FlowContext).store as KeyValueRepository).getFloat((request as ConfigEntry).key)
        BOOLEAN -> ((holder as FlowContext).store as KeyValueRepository).getBoolean((request as ConfigEntry).key)
        STRING -> ((holder as FlowContext).store as KeyValueRepository).getString((request as ConfigEntry).key)
        else -> {
            // Runs the UI coroutine on the main thread.
            withContext(Dispatchers.Main) {
                VpnUiCoroutine(9, request as String).run(this, holder as WebPageLoader)
            }
        }
    }

    /**
     * Variant codes passed to the constructor. They must stay distinct, or one read would hide
     * another.
     */
    companion object {
        const val BOOLEAN = 2
        const val FLOAT = 1
        const val INT = 0
        const val LOAD_VIEW_LIFT = 5
        const val LONG = 3
        const val STRING = 4
    }
}
