package com.free.vpn.proxy.hotspot

/** Holds something of a fragment's (its view binding) that goes once the fragment is destroyed. */
interface FragmentOwner {
    fun onFragmentGone()
}
