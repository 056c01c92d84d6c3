package com.free.vpn.proxy.hotspot.ui.servers

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.free.vpn.proxy.hotspot.ui.base.toolbar.ToolbarFragment
import com.lanvenor.vpn.oxy.dot.hot.R

/**
 * The servers screen's entry (the start of serversNavGraph, which global_action_open_country
 * opens): it hands on to the country servers pager in its place, so that going back from there
 * returns to the screen that opened the servers, and re-opening this entry shows a fresh pager.
 */
class ServersPagerFragment : ToolbarFragment(0) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findNavController().navigate(R.id.countryServersFragment, null, navOptions {
            popUpTo(R.id.serversFragment) { inclusive = true }
        })
    }
}
