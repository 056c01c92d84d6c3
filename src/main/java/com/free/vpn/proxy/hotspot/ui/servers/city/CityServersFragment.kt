package com.free.vpn.proxy.hotspot.ui.servers.city

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.free.vpn.proxy.hotspot.DispatchFunction02
import com.free.vpn.proxy.hotspot.NavRole
import com.free.vpn.proxy.hotspot.ServerItemVM
import com.free.vpn.proxy.hotspot.ServerItemViewType
import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus
import com.free.vpn.proxy.hotspot.navigate
import com.free.vpn.proxy.hotspot.ui.base.collectStarted
import com.free.vpn.proxy.hotspot.ui.billing.SbsScreenLaunchOrigin
import com.free.vpn.proxy.hotspot.ui.servers.ServersPagerAdapter
import com.free.vpn.proxy.hotspot.ui.servers.ServersVM
import com.free.vpn.proxy.hotspot.ui.base.toolbar.ToolbarFragment
import com.free.vpn.proxy.hotspot.viewBinding
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentCityServersBinding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The cities of one country (arguments `country` and `isVip` of open_city_servers): a row per
 * server of that country in the base or VIP list, from the servers graph's [ServersVM].
 */
class CityServersFragment : ToolbarFragment(R.layout.fragment_city_servers) {

    override val navRole = NavRole.Back
    override val showBottomSupportSheet = false
    override val showAccountButton = false

    private val graphEntry: Lazy<NavBackStackEntry> = lazy { findNavController().getBackStackEntry(R.id.serversNavGraph) }

    private val vm: ServersVM by viewModels({ graphEntry.value }) {
        DispatchFunction02(2, this, graphEntry)() as ViewModelProvider.Factory
    }

    private val vb by viewBinding(FragmentCityServersBinding::bind)

    override fun setUpViews() {
        val country = requireArguments().getString("country").orEmpty()
        val isVip = requireArguments().getBoolean("isVip")
        vb.serversList.layoutManager = LinearLayoutManager(requireContext())
        val cities = vm.viewState.map { state ->
            state.servers.filterNotNull().filter { it.country == country && it.vip == isVip }
        }.distinctUntilChanged()
        viewLifecycleOwner.collectStarted(cities) { servers ->
            vb.serversList.adapter = ServersPagerAdapter.RowsAdapter(
                servers.map { ServerItemVM(it, isLocked = it.locked) }, ::onServerSelected
            )
        }
    }

    /** As on the country screen: a VIP user gets the server back on the main screen, others subscriptions. */
    fun onServerSelected(server: ServerItemVM, type: ServerItemViewType) {
        if (vm.settings.vipStatus == VipStatus.Vip) {
            setFragmentResult("server_result", bundleOf("server" to server.server))
            findNavController().popBackStack(R.id.serversNavGraph, true)
        } else {
            navigate(mainActivity!!.launchSubscriptions(SbsScreenLaunchOrigin.Servers, true), null)
        }
    }
}
