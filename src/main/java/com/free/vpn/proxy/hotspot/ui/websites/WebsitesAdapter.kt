package com.free.vpn.proxy.hotspot.ui.websites

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.free.vpn.proxy.hotspot.SiteEntry
import com.free.vpn.proxy.hotspot.SiteItem
import com.free.vpn.proxy.hotspot.WebsiteItem
import com.free.vpn.proxy.hotspot.WebsiteModel
import com.free.vpn.proxy.hotspot.openUrl
import com.lanvenor.vpn.oxy.dot.hot.databinding.ItemSiteBinding

/**
 * The websites dialog's list of stored sites (WebsiteModel, shown by title, else by address) and
 * site entries (SiteItem, whose tap goes to [onSiteClick]). Deleting and editing ([onDelete],
 * [onEdit]) go by the site's url.
 */
class WebsitesAdapter(
    private val onSiteClick: (SiteItem) -> Unit,
    private val onDelete: (String) -> Any?,
    private val onEdit: (String, String) -> Any?,
) : RecyclerView.Adapter<WebsitesAdapter.SiteHolder>() {

    private var items: List<*> = emptyList<Any>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(sites: List<*>) {
        items = sites
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SiteHolder =
        SiteHolder(ItemSiteBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SiteHolder, position: Int) {
        val item = items[position]
        holder.binding.siteTitle.text = when (item) {
            is WebsiteModel -> item.title ?: item.url
            is SiteEntry -> item.url
            else -> ""
        }
        if (item is SiteItem) holder.itemView.setOnClickListener { SiteHolder.onItemClick(this, item, it) }
        if (item is WebsiteItem) holder.itemView.setOnClickListener { Holder.onItemClick(this, item, it) }
    }

    class SiteHolder(val binding: ItemSiteBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun onItemClick(adapter: WebsitesAdapter, item: SiteItem, view: View) {
                adapter.onSiteClick(item)
            }
        }
    }

    /** A stored site's row: tapping it opens the site. */
    class Holder(val binding: ItemSiteBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun onItemClick(adapter: WebsitesAdapter, item: WebsiteItem, view: View) {
                view.context.openUrl(item.url)
            }
        }
    }

    companion object {
        /** An entry's view type in the list. */
        fun mapSiteItem(item: SiteItem): Int = item.contentType
    }
}
