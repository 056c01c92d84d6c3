/*
 * Shows a mixed list of ListItem rows in a RecyclerView and reports user interaction through the
 * onAction callback. Each item's subtype picks an integer view type, and the view type picks a
 * layout and a holder class. onBindViewHolder then casts the item back to the type that holder's
 * bind expects. Assigning items diffs the old list against the new one. Switch toggles and
 * option-row clicks both end in onAction with the bound item.
 */
package com.free.vpn.proxy.hotspot.ui.main.sandbox

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.ItemListHeaderBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.ItemListSimpleBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.ItemListSwitchBinding
import com.free.vpn.proxy.hotspot.ActionItem
import com.free.vpn.proxy.hotspot.ClickableItem
import com.free.vpn.proxy.hotspot.ContextMenuItem
import com.free.vpn.proxy.hotspot.DiffCallbacks
import com.free.vpn.proxy.hotspot.HeaderItem
import com.free.vpn.proxy.hotspot.InputItemContract
import com.free.vpn.proxy.hotspot.ListItem
import com.free.vpn.proxy.hotspot.OptionItem
import com.free.vpn.proxy.hotspot.SwitchItem
import com.free.vpn.proxy.hotspot.ToggleItem
import com.free.vpn.proxy.hotspot.ViewBindingDelegate
import com.free.vpn.proxy.hotspot.context
import com.free.vpn.proxy.hotspot.dispatchDiff
import com.free.vpn.proxy.hotspot.inflate
import com.free.vpn.proxy.hotspot.resolveText
import com.free.vpn.proxy.hotspot.setTextData

class SandboxAdapter(internal val onAction: (ListItem) -> Unit) :
    RecyclerView.Adapter<SandboxAdapter.ListHolder>() {

    /**
     * Common base type so that the adapter can create and bind every holder kind through one
     * generic parameter.
     */
    open class ListHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class HeaderHolder(view: View) : ListHolder(view) {
        private val binding by ViewBindingDelegate { holder: HeaderHolder -> ItemListHeaderBinding.bind(holder.itemView) }
        fun bind(item: HeaderItem) {
            binding.title.setTextData(item.title)
            // Header rows never show their icon, whatever the layout holds.
            binding.icon.visibility = View.GONE
        }
    }

    inner class SwitchHolder(view: View) : ListOptionHolder(view) {
        private val binding by ViewBindingDelegate { holder: SwitchHolder -> ItemListSwitchBinding.bind(holder.itemView) }
        fun bind(item: SwitchItem) {
            super.bind(item)
            // The listener is removed before isChecked is set. Otherwise setting the checked state
            // on a recycled holder would fire onAction for the previous item's listener, even
            // though the user changed nothing.
            binding.switchChecker.setOnCheckedChangeListener(null)
            binding.switchChecker.isChecked = item.checked
            binding.switchChecker.setOnCheckedChangeListener { _, _ ->
                onAction(item)
            }
        }
    }

    inner class ClickableHolder(view: View) : ListOptionHolder(view) {
        private val binding by ViewBindingDelegate { holder: ClickableHolder -> ItemListSimpleBinding.bind(holder.itemView) }
        fun bind(item: ContextMenuItem) {
            super.bind(item)
            binding.icCheck.visibility = View.VISIBLE
        }
    }

    open inner class ListOptionHolder(view: View) : ListHolder(view) {
        fun bind(item: InputItemContract) {
            // Lookups are null-checked because this holder is reused by subclasses whose layouts
            // may lack a title or label view.
            itemView.findViewById<TextView>(R.id.title)?.setTextData(item.title)
            val labelView = itemView.findViewById<TextView>(R.id.label)
            if (labelView != null) {
                // The description row is hidden when it resolves to blank text
                val descText = item.description?.resolveText(context)
                // A null description and a description that resolves to blank text are both
                // treated as empty, and the label is hidden.
                labelView.visibility = if (descText.isNullOrBlank()) View.GONE else View.VISIBLE
                item.description?.let { labelView.setTextData(it) }
            }
            // The click passes this row's item, captured at bind time, so a recycled view reports
            // whichever item it was bound to last.
            itemView.setOnClickListener { onOptionClick(this@SandboxAdapter, item, it) }
        }
    }

    var items: List<ListItem> = emptyList()
        set(value) {
            // dispatchDiff receives both the old and the new list, and field still holds the old
            // list during the call.
            dispatchDiff(field, value, DiffCallbacks.standard)
            field = value
        }

    /**
     * The first matching branch wins, so an item matching several of these types takes the
     * earliest number. Each number must match a case in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when(items[position]) {
        is ClickableItem -> 0
        is ContextMenuItem -> 1
        is SwitchItem -> 2
        is HeaderItem -> 3
        is OptionItem -> 4
        is ToggleItem -> 5
        is ActionItem -> 6
    }

    override fun getItemCount(): Int = items.size

    /**
     * ClickableHolder and SwitchHolder extend ListOptionHolder, so they must be tested before it.
     * Otherwise they would get only the generic bind.
     */
    override fun onBindViewHolder(holder: ListHolder, position: Int) = when(holder) {
        is ClickableHolder -> holder.bind(items[position] as ClickableItem)
        is SwitchHolder -> holder.bind(items[position] as SwitchItem)
        is ListOptionHolder -> holder.bind(items[position] as InputItemContract)
        is HeaderHolder -> holder.bind(items[position] as HeaderItem)
        else -> throw IllegalStateException("Unknown holder type: ${holder::class.java}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListHolder {
        return when(viewType) {
            3 -> HeaderHolder(parent.inflate(R.layout.item_list_header))
            2 -> SwitchHolder(parent.inflate(R.layout.item_list_switch))
            0 -> ClickableHolder(parent.inflate(R.layout.item_list_simple))
            // Example: an OptionItem yields view type 4, which inflates item_list_simple into a
            // plain ListOptionHolder, and it is bound as an InputItemContract.
            1,4,5,6 -> ListOptionHolder(parent.inflate(R.layout.item_list_simple))
            else -> throw IllegalStateException("Unknown view type: $viewType")
        }
    }

    companion object {
        /** An option row's click (ClickRouter kind 11); ListOptionHolder is inner, so it lives here. */
        fun onOptionClick(adapter: SandboxAdapter, item: InputItemContract, view: View) = adapter.onAction(item)
    }
}
