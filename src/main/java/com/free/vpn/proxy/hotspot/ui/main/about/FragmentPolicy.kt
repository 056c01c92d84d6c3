/*
 * Fragment for the privacy policy screen that gives its layout to ToolbarFragment and answers the
 * base hooks with a title, three false flags and a Back role.
 */
package com.free.vpn.proxy.hotspot.ui.main.about

import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentPolicyBinding
import com.free.vpn.proxy.hotspot.NavRole
import com.free.vpn.proxy.hotspot.ui.base.toolbar.ToolbarFragment
import com.free.vpn.proxy.hotspot.viewBinding

class FragmentPolicy : ToolbarFragment(R.layout.fragment_policy) {

    /**
     * The generated bind function attaches to a view that is already inflated rather than
     * inflating one.
     */
    private val binding by viewBinding(FragmentPolicyBinding::bind)

    override val titleResId: Int = R.string.privacy_policy
    override var showSupportIcon = false
    override var showAccountButton: Boolean = false
    override var showBottomSupportSheet: Boolean = false
    override val navRole: NavRole
        get() = NavRole.Back

    override fun observeState() {
    }

    override fun setUpViews() {

    }
}
