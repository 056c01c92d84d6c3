package com.free.vpn.proxy.hotspot.ui.main.other

import android.widget.TextView
import androidx.fragment.app.viewModels
import com.free.vpn.proxy.hotspot.Directions
import com.free.vpn.proxy.hotspot.NavRole
import com.free.vpn.proxy.hotspot.app.ContainerViewModelFactory
import com.free.vpn.proxy.hotspot.openUrl
import com.free.vpn.proxy.hotspot.ui.base.toolbar.ToolbarFragment
import com.lanvenor.vpn.oxy.dot.hot.R

/**
 * The install page of another store (nav destination otherPlatformsFragment; SupportProvider.openPageAsync
 * names the store in the "direction" argument): its install button opens the store's page.
 */
class OtherPlatformsFragment : ToolbarFragment(R.layout.fragment_other_platforms) {

    private val vm: OtherPlatformsVM by viewModels { ContainerViewModelFactory(requireContext()) }

    override val titleResId: Int = R.string.label_btn_other_install
    override val navRole: NavRole
        get() = NavRole.Back

    override fun setUpViews() {
        val direction = Directions.valueOf(requireArguments().getString("direction")!!)
        requireView().requireViewById<TextView>(R.id.platform_name).setText(
            when (direction) {
                Directions.OTHER_INSTALL_GOOGLE -> R.string.other_platform_google
                Directions.OTHER_INSTALL_SAMSUNG -> R.string.other_platform_samsung
                Directions.OTHER_INSTALL_XIAOMI -> R.string.other_platform_xiaomi
            }
        )
        requireView().requireViewById<TextView>(R.id.btn_install).setOnClickListener {
            vm.link(direction)?.let { requireContext().openUrl(it) }
        }
    }
}
