package com.free.vpn.proxy.hotspot

import android.view.View

/** A page of a pager adapter, holding the page's root view. */
abstract class BaseViewHolder2(val view: View)
