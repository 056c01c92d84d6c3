/*
 * Dispatches toolbar clicks by kind: 0 and 1 call optional toolbar callbacks, any other value runs
 * a state action on the owner's root.
 */
package com.free.vpn.proxy.hotspot

import android.view.View

class ToolbarClickListener(val owner: LifecycleState, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> owner.toolbarFragment?.customCallback?.invoke(v!!)
            1 -> owner.toolbarFragment?.benefitsCallback?.invoke(v)
            else -> ViewActions.perform(owner.root, StateAction(owner, 14))
        }
    }
}
