/*
 * Keeps up/down focus linked between the VPN action button and a child added to the watched
 * container, and points it back at the button when a child is removed.
 */
package com.free.vpn.proxy.hotspot

import android.view.View
import android.view.ViewGroup
import com.free.vpn.proxy.hotspot.ui.components.VpnActionButton
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment
import com.lanvenor.vpn.oxy.dot.hot.R

class ToolbarFocusListener(
    private val actionButton: VpnActionButton,
    private val fragment: VpnFragment,
) : ViewGroup.OnHierarchyChangeListener {

    override fun onChildViewAdded(parent: View, child: View) {
        actionButton.nextFocusUpId = View.NO_ID

        child.nextFocusUpId = R.id.actionButton
        // Each addition overwrites the fragment's down target, so with several children the last
        // one added wins.
        fragment.setToolbarDownFocusId(child.id)
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {
        actionButton.nextFocusUpId = R.id.actionButton
        fragment.setToolbarDownFocusId(actionButton.id)
    }
}
