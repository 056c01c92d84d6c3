/*
 * Shows a debug screen with a single button that asks DebugVM to send the collected logs, then
 * relabels the button with a confirmation and disables it.
 */
package com.free.vpn.proxy.hotspot.ui.faq.debugging

import android.view.View
import androidx.fragment.app.viewModels
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentDebugBinding
import com.free.vpn.proxy.hotspot.BindingFactory
import com.free.vpn.proxy.hotspot.NavRole
import com.free.vpn.proxy.hotspot.ViewBindingDefaults
import com.free.vpn.proxy.hotspot.ViewBindingDelegates
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DebugFragment : Hilt_DebugFragment(R.layout.fragment_debug) {
    private val vb: FragmentDebugBinding by ViewBindingDelegates.viewBinding(
        this,
        BindingFactory(1, 18),
        ViewBindingDefaults.defaultCallback
    )

    private val vm: DebugVM by viewModels()

    override val navRole: NavRole
        get() = NavRole.Back

    override fun setUpViews() {
        // The listener only forwards to the companion handler, which receives this fragment
        // explicitly.
        vb.sendLogsButton.setOnClickListener { onSendLogsClick(this, it) }
    }

    companion object {
        /** The send-logs button's click (ClickDispatcher2 kind 6). */
        fun onSendLogsClick(fragment: DebugFragment, view: View) = with(fragment) {
            // sendLogs runs synchronously here, so the label changes only after it returns, and
            // disabling the button allows one send per view.
            vm.sendLogs()
            vb.sendLogsButton.text = getString(R.string.debug_logs_sent)
            vb.sendLogsButton.setEnabled(false)
        }
    }
}
