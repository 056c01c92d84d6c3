package com.free.vpn.proxy.hotspot.ui.billing.subscription.new_paywall

import androidx.annotation.LayoutRes
import com.free.vpn.proxy.hotspot.ui.base.toolbar.ToolbarFragment

/**
 * Base of [PayMethodsBottomSheetFragment], the source form of Hilt's generated base (no Hilt
 * processor runs): no injected fields or view models of its own.
 */
abstract class Hilt_PayMethodsBottomSheetFragment(@LayoutRes layoutId: Int) : ToolbarFragment(layoutId)
