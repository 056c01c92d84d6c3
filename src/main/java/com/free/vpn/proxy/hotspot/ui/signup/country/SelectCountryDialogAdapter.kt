package com.free.vpn.proxy.hotspot.ui.signup.country

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.free.vpn.proxy.hotspot.CountryItem
import com.free.vpn.proxy.hotspot.DiffCallbacks
import com.free.vpn.proxy.hotspot.dispatchDiff
import com.lanvenor.vpn.oxy.dot.hot.databinding.CountrySelectItemBinding

/** The phone country picker's rows; a tapped row's country goes to [onCountryClick]. */
class SelectCountryDialogAdapter(
    private val onCountryClick: (CountryItem) -> Unit,
) : RecyclerView.Adapter<SelectCountryDialogAdapter.CountryItemViewHolder>() {

    var items: List<CountryItem> = emptyList()
        set(value) {
            dispatchDiff(field, value, DiffCallbacks.standard)
            field = value
        }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryItemViewHolder =
        CountryItemViewHolder(CountrySelectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CountryItemViewHolder, position: Int) {
        val item = items[position]
        holder.binding.countryName.text = item.name
        holder.binding.countryCode.text = item.code
        holder.itemView.setOnClickListener { CountryItemViewHolder.onItemClick(this, item, it) }
    }

    class CountryItemViewHolder(val binding: CountrySelectItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            /** A row's click (ClickRouter kind 12). */
            fun onItemClick(adapter: SelectCountryDialogAdapter, item: CountryItem, view: View) {
                adapter.onCountryClick(item)
            }
        }
    }
}
