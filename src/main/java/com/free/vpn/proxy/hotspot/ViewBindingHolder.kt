package com.free.vpn.proxy.hotspot

import androidx.viewbinding.ViewBinding

/** A view that holds its layout's binding (StateAnimatorListener hides its root). */
interface ViewBindingHolder {
    val binding: ViewBinding
}
