/*
 * Tracks which subscription tab is selected and keeps each tab binding's selected flag in step
 * when the list type changes. The tabs list is assigned from outside, and only setListType updates
 * it.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.billing.subscription.base.SbsListType
import com.lanvenor.vpn.oxy.dot.hot.databinding.TabItemBinding
import kotlin.NoWhenBranchMatchedException

class TabSelectionController(
    val onTabSelected: TabListener,
    isFree: Boolean
) {
    /**
     * Free users start on tab 1 and others on tab 0, but no binding is marked as selected until
     * setListType changes the index.
     */
    var selectedIndex: Int = if (isFree) 1 else 0

    var tabs: List<TabItemBinding> = emptyList()

    fun setListType(listType: SbsListType) {
        // Only the first two list-type ordinals have a tab, and any later ordinal throws.
        val newIndex = when (listType.ordinal) {
            0 -> 0
            1 -> 1
            else -> throw NoWhenBranchMatchedException()
        }
        // Calling again with the current type does nothing, so tabs assigned after the last change
        // are not refreshed until the index changes.
        if (selectedIndex != newIndex) {
            tabs.forEachIndexed { index, tab ->
                tab.root.isSelected = index == newIndex
            }
            selectedIndex = newIndex
        }
    }

}
