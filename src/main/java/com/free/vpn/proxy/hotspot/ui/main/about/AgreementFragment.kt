/*
 * Fragment for the service agreement screen: it passes its layout to ToolbarFragment, binds it
 * with the viewBinding delegate and fills the base hooks with constant values.
 */
package com.free.vpn.proxy.hotspot.ui.main.about

import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentAgreementBinding
import com.free.vpn.proxy.hotspot.NavRole
import com.free.vpn.proxy.hotspot.ui.base.toolbar.ToolbarFragment
import com.free.vpn.proxy.hotspot.viewBinding

class AgreementFragment : ToolbarFragment(R.layout.fragment_agreement) {

    private val binding by viewBinding(FragmentAgreementBinding::bind)

    override val titleResId: Int = R.string.service_agreement
    /**
     * These three flags are vars, so they start false but can be reassigned after construction.
     */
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
