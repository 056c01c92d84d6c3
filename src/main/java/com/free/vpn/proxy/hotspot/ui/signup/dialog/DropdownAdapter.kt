/*
 * Lists strings as two-tone suggestions in a RecyclerView and reports taps. Assigning items swaps
 * the list and redraws all rows. Each row shows an item's first word in grey_1 and its last word
 * bold in grey_3. A tap hands the item, with every space removed, to the constructor callback
 * through the companion's onItemClick.
 */
package com.free.vpn.proxy.hotspot.ui.signup.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.recyclerview.widget.RecyclerView

import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.AutocompleteDropdownItemBinding

class DropdownAdapter(
    private val context: Context,
    private val onItemCLick: (String) -> Unit
) : RecyclerView.Adapter<DropdownAdapter.DropdownViewHolder>() {

    var items: List<String> = ArrayList()
        set(value) {
            field = value
            // Without this call the list would change but the shown rows would not; it redraws
            // every row rather than just the changed ones.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: DropdownViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DropdownViewHolder {
        val binding = AutocompleteDropdownItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return DropdownViewHolder(binding)
    }

    inner class DropdownViewHolder(
        private val binding: AutocompleteDropdownItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String) {
            with (binding.autocompleteItem) {
                text = buildSpannedString {
                    color(this@DropdownAdapter.context.getColor(R.color.grey_1)) {
                        // "abc def ghi" shows as "abc ghi", dropping middle words; a one-word item
                        // "abc" shows as "abc abc" since its first and last word are the same.
                        append(item.split(" ").first())
                    }
                    append(" ")
                    bold {
                        color(this@DropdownAdapter.context.getColor(R.color.grey_3)) {
                            append(item.split(" ").last())
                        }
                    }
                }
            }
            binding.root.setOnClickListener { onItemClick(this@DropdownAdapter, item, it) }
        }
    }

    companion object {
        fun onItemClick(adapter: DropdownAdapter, item: String, view: View) {
            // For "abc def" the callback receives "abcdef".
            adapter.onItemCLick(item.replace(" ", ""))
        }
    }
}
