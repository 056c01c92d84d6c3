/*
 * Holds app-wide state flows: a list of active order items, a list of archived order items, and
 * two flags for whether certain packages have a launchable activity. The lists are replaced with
 * new lists, never changed in place, so each change emits a new value to collectors.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.flow.MutableStateFlow

object AppFlows {
    val itemsFlow = MutableStateFlow<List<OrderItem>>(emptyList())
    val archivedFlow = MutableStateFlow<List<OrderItem>>(emptyList())

    fun removeItem(string: OrderItem) {
        // List minus drops only the first item equal to the argument, and from each list; if no
        // item matches, that list keeps the same contents.
        itemsFlow.value = itemsFlow.value - string
        archivedFlow.value = archivedFlow.value - string
    }

    /** Adds a message to the order flow's list. */
    fun push(item: OrderItem) {
        itemsFlow.value = itemsFlow.value + item
    }

    // True when the package has a launchable activity on this device
    val alipayInstalled: MutableStateFlow<Boolean> =
        MutableStateFlow(
            ((DiGlobal.container().registry as ScopeTable).rootScope
                .resolve(Sentinel::class, null) as ContextSentinel).context.packageManager
                .getLaunchIntentForPackage("com.eg.android.AlipayGphone") != null
        )
    /**
     * Like the flag above, this is worked out once, when the object is first used, from a context
     * taken from the root scope.
     */
    val wechatInstalled: MutableStateFlow<Boolean> =
        MutableStateFlow(
            ((DiGlobal.container().registry as ScopeTable).rootScope
                .resolve(Sentinel::class, null) as ContextSentinel).context.packageManager
                .getLaunchIntentForPackage("com.tencent.mm") != null
        )
}
