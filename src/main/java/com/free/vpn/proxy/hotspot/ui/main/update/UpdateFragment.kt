package com.free.vpn.proxy.hotspot.ui.main.update

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.free.vpn.proxy.hotspot.NavRole
import com.free.vpn.proxy.hotspot.UpdateManager
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import com.free.vpn.proxy.hotspot.ui.base.toolbar.ToolbarFragment
import com.free.vpn.proxy.hotspot.ui.components.dialog.update.UpdateDialog
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogUpdateContentBinding

/**
 * The drawer's update entry (nav destination updateFragment, shown once an update is downloaded):
 * the update's title and text; its button opens the update dialog, which starts the installer.
 */
class UpdateFragment : ToolbarFragment(R.layout.dialog_update_content) {
    override val titleResId: Int = R.string.update_title
    override val navRole: NavRole = NavRole.Back

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val config = view.context.appContainer.updateManager.instance<UpdateManager>().getUpdateConfig()
        val vb = DialogUpdateContentBinding.bind(view)
        vb.title.text = config?.title
        vb.description.text = config?.description
        vb.btnOk.setText(R.string.sure)
        vb.btnOk.setOnClickListener { UpdateDialog().show(childFragmentManager, "UpdateDialog") }
        vb.btnCancel.setOnClickListener { findNavController().navigateUp() }
    }
}
