package com.free.vpn.proxy.hotspot.ui.servers.personal

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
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
import com.free.vpn.proxy.hotspot.ServersState
import com.free.vpn.proxy.hotspot.ui.base.collectStarted
import com.free.vpn.proxy.hotspot.ui.base.toolbar.ToolbarFragment
import com.free.vpn.proxy.hotspot.ui.servers.ServersPagerAdapter
import com.free.vpn.proxy.hotspot.ui.servers.ServersVM
import com.free.vpn.proxy.hotspot.viewBinding
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentPersonalServersBinding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The user's personal servers (global_action_open_my_personal_servers): a row per personal server
 * of [ServersVM]'s list, or the empty state when there is none; a picked one goes back to the main
 * screen.
 */
class PersonalServersFragment : ToolbarFragment(R.layout.fragment_personal_servers) {

    override val navRole = NavRole.Back
    override val showBottomSupportSheet = false
    override val showAccountButton = false

    private val entry: Lazy<NavBackStackEntry> = lazy { findNavController().getBackStackEntry(R.id.personalServersFragment) }

    private val vm: ServersVM by viewModels({ entry.value }) {
        DispatchFunction02(7, this, entry)() as ViewModelProvider.Factory
    }

    private val vb by viewBinding(FragmentPersonalServersBinding::bind)

    override fun setUpViews() {
        vb.serversList.layoutManager = LinearLayoutManager(requireContext())
        viewLifecycleOwner.collectStarted(vm.viewState.map(::showEmptyState).distinctUntilChanged()) {
            vb.emptyState.isVisible = it
        }
        viewLifecycleOwner.collectStarted(vm.viewState.map(::buildItems).distinctUntilChanged()) { items ->
            vb.serversList.adapter = ServersPagerAdapter.RowsAdapter(items, ::onServerSelected)
        }
    }

    fun onServerSelected(server: ServerItemVM, type: ServerItemViewType) {
        setFragmentResult("server_result", bundleOf("server" to server.server))
        findNavController().popBackStack(R.id.vpnFragment, false)
    }

    companion object {
        /** A row per personal server of the list. */
        fun buildItems(state: ServersState): List<ServerItemVM> =
            state.servers.filterNotNull().filter { it.personal }.map { ServerItemVM(it, isPrivateServers = true) }

        /** The empty state shows once the list is loaded and holds no personal server. */
        fun showEmptyState(state: ServersState): Boolean = !state.isLoading && buildItems(state).isEmpty()
    }
}
