package com.free.vpn.proxy.hotspot

import android.view.View
import com.lanvenor.vpn.oxy.dot.hot.databinding.TabItemVipBinding

/**
 * The share screen's tabs (share, affiliate). While the affiliate tab is locked the screen opens
 * on the share tab, else on the affiliate one; a click runs onClick on the adapter with its tab's
 * position and view, so onClick moves the selection (tabs, selectedPosition) and the pager.
 */
class PromoTabsAdapter(
    val showLockIcon: Boolean,
    val onClick: PromoTabsAdapter.(position: Int, v: View) -> Unit,
) {
    var tabs: List<TabItemVipBinding> = emptyList()

    var selectedPosition: Int = if (showLockIcon) 0 else 1

    fun onTabClick(adapter: PromoTabsAdapter, position: Int, v: View) {
        adapter.onClick(position, v)
    }
}
