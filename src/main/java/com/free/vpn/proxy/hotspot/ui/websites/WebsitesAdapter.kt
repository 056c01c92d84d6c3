package com.free.vpn.proxy.hotspot.ui.websites

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.free.vpn.proxy.hotspot.SiteEntry
import com.free.vpn.proxy.hotspot.SiteItem
import com.lanvenor.vpn.oxy.dot.hot.databinding.ItemSiteBinding

/**
 * The websites dialog's list: each site shows its address, and a tap hands the item to
 * [onSiteClick]. Deleting and editing ([onDelete], [onEdit]) go by the site's url.
 */
class WebsitesAdapter(
    private val onSiteClick: (SiteItem) -> Unit,
    private val onDelete: (String) -> Any?,
    private val onEdit: (String, String) -> Any?,
) : RecyclerView.Adapter<WebsitesAdapter.SiteHolder>() {

    private var items: List<SiteItem> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(sites: List<*>) {
        items = sites.filterIsInstance<SiteItem>()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].contentType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SiteHolder =
        SiteHolder(ItemSiteBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SiteHolder, position: Int) {
        val item = items[position]
        holder.binding.siteTitle.text = (item as? SiteEntry)?.url.orEmpty()
        holder.itemView.setOnClickListener { onSiteClick(item) }
    }

    class SiteHolder(val binding: ItemSiteBinding) : RecyclerView.ViewHolder(binding.root)
}
