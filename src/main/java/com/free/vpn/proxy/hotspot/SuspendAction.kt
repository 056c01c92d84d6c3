package com.free.vpn.proxy.hotspot

/**
 * A suspend action on each value of a flow, chosen by [kind]; [target] is the object it acts on.
 * Kind 10: the toolbar's account button shows the subscription as active.
 */
class SuspendAction(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when (kind) {
            10 -> (target as ToolbarController).toolbarLayout.accountBtn.isActivated = value as Boolean
        }
    }
}
