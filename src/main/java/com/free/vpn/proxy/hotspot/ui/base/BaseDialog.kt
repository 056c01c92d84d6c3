package com.free.vpn.proxy.hotspot.ui.base

import androidx.annotation.LayoutRes

/** Dialog screen with its own view model and layout; sized like every BaseDialogFragment. */
abstract class BaseDialog(@LayoutRes layoutId: Int) : BaseDialogFragment(layoutId)
