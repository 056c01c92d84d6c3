package com.free.vpn.proxy.hotspot.ui.servers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.free.vpn.proxy.hotspot.ServerItemVM
import com.free.vpn.proxy.hotspot.ServerItemViewType
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.ui.base.collectStarted
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentServersListPagerItemBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.ItemServerBinding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The two pages of the servers screen: page 0 lists the base servers, page 1 the VIP servers, both
 * from the state of [fragment]'s [ServersVM]. The optimal and personal servers get a row each (and
 * the base page one to the personal servers first, while the account may buy them);
 * the other servers one row per country, which opens its cities when the country has several.
 * A tapped row goes to [onServerSelected].
 */
class ServersPagerAdapter(
    fragment: Fragment,
    private val onServerSelected: (ServerItemVM, ServerItemViewType) -> Unit,
) : RecyclerView.Adapter<ServersPagerAdapter.PageHolder>() {

    private var pages: List<List<ServerItemVM>> = listOf(emptyList(), emptyList())

    private val vm = ViewModelProvider(fragment)[ServersVM::class.java]

    init {
        val servers = vm.viewState.map { it.servers.filterNotNull() }.distinctUntilChanged()
        fragment.viewLifecycleOwner.collectStarted(servers) { list -> setServers(list) }
    }

    /** Splits [list] into the base and the VIP page. */
    fun setServers(list: List<Server>) {
        val (vip, base) = list.partition { it.vip }
        // An account that may buy personal servers gets the base page's row that leads to them.
        val create = listOfNotNull(ServerItemVM(null, createServer = true).takeIf { vm.account?.canPurchasePersonalServers == true })
        pages = listOf(create + rowsOf(base), rowsOf(vip))
        notifyDataSetChanged()
    }

    private fun rowsOf(servers: List<Server>): List<ServerItemVM> {
        val (single, regular) = servers.partition { it.optimal || it.personal }
        return single.map {
            ServerItemVM(it, default = it.optimal, isPrivateServers = it.personal, isLocked = it.locked)
        } + regular.groupBy { it.country }.values.map { group ->
            ServerItemVM(group.first(), showLocation = group.size > 1, isLocked = group.all { it.locked })
        }
    }

    override fun getItemCount(): Int = pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val binding = FragmentServersListPagerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.serversList.layoutManager = LinearLayoutManager(parent.context)
        return PageHolder(binding)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.binding.serversList.adapter = RowsAdapter(pages[position], onServerSelected)
    }

    class PageHolder(val binding: FragmentServersListPagerItemBinding) : RecyclerView.ViewHolder(binding.root)

    class RowHolder(val binding: ItemServerBinding) : RecyclerView.ViewHolder(binding.root)

    /** The rows of one server list (also the city and personal lists); a tapped row goes to [onServerSelected]. */
    class RowsAdapter(
        private val rows: List<ServerItemVM>,
        private val onServerSelected: (ServerItemVM, ServerItemViewType) -> Unit,
    ) : RecyclerView.Adapter<RowHolder>() {

        override fun getItemCount(): Int = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
            RowHolder(ItemServerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            val row = rows[position]
            val server = row.server
            holder.binding.serverName.text = if (row.createServer) holder.itemView.context.getString(R.string.personal_servers_create)
            else if (row.showLocation || server == null) server?.countryName.orEmpty()
            else listOf(server.countryName, server.city).filter { it.isNotEmpty() }.joinToString(", ")
            holder.binding.serverLock.isVisible = row.isLocked
            holder.binding.root.setOnClickListener { onServerSelected(row, row.viewType) }
        }
    }
}
