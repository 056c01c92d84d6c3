package com.free.vpn.proxy.hotspot.ui.websites

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.free.vpn.proxy.hotspot.ClickDispatcher
import com.free.vpn.proxy.hotspot.MultiTaskCoroutine
import com.free.vpn.proxy.hotspot.SiteEntry
import com.free.vpn.proxy.hotspot.SiteHint
import com.free.vpn.proxy.hotspot.SiteHolderCallback
import com.free.vpn.proxy.hotspot.SiteHolderUpdateListener
import com.free.vpn.proxy.hotspot.SiteItem
import com.free.vpn.proxy.hotspot.WebsiteItem
import com.free.vpn.proxy.hotspot.WebsiteModel
import com.free.vpn.proxy.hotspot.openUrl
import com.free.vpn.proxy.hotspot.startTransparencyAnimation
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.ItemSiteBinding
import kotlinx.coroutines.launch

/**
 * The websites dialog's list: the "add a site" tile, then the stored sites (WebsiteModel, shown by title, else by address) and
 * site entries (SiteItem, whose tap goes to [onSiteClick]). A long press on a stored site edits it:
 * its address becomes editable and its delete button shows; the keyboard's done action hands the
 * new address to [onEdit], the delete button the site to [onDelete] (both by the site's url).
 */
class WebsitesAdapter(
    private val onSiteClick: (SiteItem) -> Unit,
    private val onDelete: (String) -> Any?,
    private val onEdit: (String, String) -> Any?,
) : RecyclerView.Adapter<WebsitesAdapter.SiteHolder>() {

    private var items: List<*> = emptyList<Any>()

    /** The "add a site" tile (SiteHint) leads the list. */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(sites: List<*>) {
        items = listOf(SiteHint) + sites
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SiteHolder =
        SiteHolder(ItemSiteBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SiteHolder, position: Int) {
        val item = items[position]
        holder.binding.siteTitle.setText(when (item) {
            is WebsiteModel -> item.title ?: item.url
            is SiteEntry -> item.url
            is SiteHint -> holder.itemView.context.getString(R.string.websites_add_site)
            else -> ""
        })
        if (item is SiteItem) holder.itemView.setOnClickListener(ClickDispatcher(holder, 1))
        holder.binding.siteTitle.isEnabled = false
        holder.binding.btnDelete.isVisible = false
        holder.itemView.setOnLongClickListener(null)
        holder.binding.btnDelete.setOnClickListener(null)
        holder.binding.siteTitle.setOnEditorActionListener(null)
        if (item is WebsiteItem) {
            holder.itemView.setOnClickListener { Holder.onItemClick(this, item, it) }
            holder.itemView.setOnLongClickListener { holder.startEditing(item.url); true }
            holder.binding.btnDelete.setOnClickListener { onDelete(item.url) }
            holder.binding.siteTitle.setOnEditorActionListener { view, _, _ ->
                val url = view.text.toString()
                if (url.isNotEmpty() && url != item.url) onEdit(item.url, url)
                notifyItemChanged(holder.bindingAdapterPosition)
                true
            }
        }
    }

    open class SiteHolder(val binding: ItemSiteBinding) : RecyclerView.ViewHolder(binding.root) {
        /** The address becomes editable from the next frame on (MultiTaskCoroutine kind 20). */
        fun startEditing(url: String) {
            binding.siteTitle.setText(url)
            binding.btnDelete.isVisible = true
            itemView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch { MultiTaskCoroutine(20, this@SiteHolder).run(this) }
        }

        companion object {
            fun onItemClick(adapter: WebsitesAdapter, item: SiteItem, view: View) {
                adapter.onSiteClick(item)
            }

            /** A tap on a site's tile (ClickDispatcher kind 1): the entry bound to [holder] goes on as [onItemClick] hands it. */
            @JvmStatic
            fun onSiteClick(holder: SiteHolder, view: View) {
                val adapter = holder.bindingAdapter as? WebsitesAdapter ?: return
                val item = adapter.items.getOrNull(holder.bindingAdapterPosition) as? SiteItem ?: return
                onItemClick(adapter, item, view)
            }

            /** A press animation's set-up (SiteHolderCallback kind 0): its frames scale the tile. */
            @JvmStatic
            fun applyAnimatorValue(holder: SiteHolder, animator: ValueAnimator): Unit? {
                animator.addUpdateListener(SiteHolderUpdateListener(holder, 0))
                animator.start()
                return Unit
            }

            /** A press animation's set-up (SiteHolderCallback's other kinds): its frames fade the tile. */
            @JvmStatic
            fun applySecondaryAnimatorValue(holder: SiteHolder, animator: ValueAnimator): Unit? {
                animator.addUpdateListener(SiteHolderUpdateListener(holder, 1))
                animator.start()
                return Unit
            }

            /** A frame of the press animation (SiteHolderUpdateListener kind 0). */
            @JvmStatic
            fun applyScale(holder: SiteHolder, animator: ValueAnimator) {
                val scale = animator.animatedValue as Float
                holder.itemView.scaleX = scale
                holder.itemView.scaleY = scale
            }

            /** A frame of the fade (SiteHolderUpdateListener's other kinds). */
            @JvmStatic
            fun applyAlpha(holder: SiteHolder, animator: ValueAnimator) {
                holder.itemView.alpha = animator.animatedValue as Float
            }

            /**
             * A touch on a site's tile (TouchDispatcher kind 4+): pressed, it shrinks a little; let
             * go, it grows back. The touch goes on to the click and long-press handlers.
             */
            @JvmStatic
            fun handleTouch(holder: SiteHolder, view: View, event: MotionEvent): Boolean {
                pressAnimation(event, SiteHolderCallback(holder, 0))
                return false
            }

            /** Down runs [setUp] from full size to pressed, up and cancel back. */
            @Suppress("UNCHECKED_CAST")
            internal fun pressAnimation(event: MotionEvent, setUp: Any) {
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> startTransparencyAnimation(1f, PRESSED, setUp as ValueAnimator.() -> Unit)
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> startTransparencyAnimation(PRESSED, 1f, setUp as ValueAnimator.() -> Unit)
                }
            }

            private const val PRESSED = 0.95f
        }
    }

    /** The "add a site" tile's holder: pressed, it fades a little (TouchDispatcher kind 3). */
    class AddNewSiteHolder(binding: ItemSiteBinding) : SiteHolder(binding) {
        companion object {
            @JvmStatic
            fun handleTouch(holder: AddNewSiteHolder, view: View, event: MotionEvent): Boolean {
                SiteHolder.pressAnimation(event, SiteHolderCallback(holder, 1))
                return false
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
