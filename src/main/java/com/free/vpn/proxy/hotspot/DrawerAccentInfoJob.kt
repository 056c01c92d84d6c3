package com.free.vpn.proxy.hotspot

import androidx.lifecycle.lifecycleScope
import com.lanvenor.vpn.oxy.dot.hot.databinding.LayoutDrawerBinding
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import kotlinx.coroutines.launch

class DrawerAccentInfoJob (
    private val drawerActivity: MainActivity,
    private val accentActivity: MainActivity,
    private val binding: LayoutDrawerBinding,
    private val caseIndex: Int,
) {
    // Waits on the drawer layout first, then highlights the drawer entry chosen by caseIndex.
    suspend fun execute() {
        // With no drawerLayout there is no wait.
        drawerActivity.drawerLayout?.let { DimensionUtils.awaitLayout(it) }
        // Only indices 0 to 5 pick a drawer entry; any other value, including negatives, launches
        // MultiTaskCoroutine(7, binding) instead.
        when(caseIndex) {
            0 -> accentActivity.pushAccentInfo(binding.appVersion)
            1 -> accentActivity.pushAccentInfo(binding.btnBuySubscription)
            2 -> accentActivity.pushAccentInfo(binding.btnAccount)
            3 -> accentActivity.pushAccentInfo(binding.btnShare)
            4 -> accentActivity.pushAccentInfo(binding.btnOtherInstall)
            5 -> accentActivity.pushAccentInfo(binding.btnFaq)
            else -> accentActivity.lifecycleScope.launch { MultiTaskCoroutine(7, binding).run(this) }
        }
    }
}

