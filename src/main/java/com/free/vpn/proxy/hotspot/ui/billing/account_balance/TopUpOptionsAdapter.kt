/*
 * Lists top-up offers in a RecyclerView, showing each offer's title and subtitle in Chinese or
 * English depending on the locale. Replacing items first runs the diff helper against the old list
 * and then stores the new one. Tapping a row marks it as the only selected offer, then reports its
 * position and offer to the caller's callback.
 */
package com.free.vpn.proxy.hotspot.ui.billing.account_balance

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvenor.vpn.oxy.dot.hot.databinding.ItemTopUpOfferBinding
import com.free.vpn.proxy.hotspot.AppPrefs
import com.free.vpn.proxy.hotspot.DimensionUtils
import com.free.vpn.proxy.hotspot.OffersComparator
import com.free.vpn.proxy.hotspot.data.model.config.TopUpOffers

class TopUpOptionsAdapter(
    private val onTopUpSelected: (Int, TopUpOffers) -> Unit,
) : RecyclerView.Adapter<TopUpOptionsAdapter.OffersVH>() {

    var items : List<TopUpOffers> = emptyList()
        set(value) {
            // Dispatches change notifications between the old and the new list
            DimensionUtils.updateList(this, field, value, OffersComparator)
            // Stored only after the update call, so that call still sees the old list in field.
            field = value
        }

    private fun onItemSelected(position: Int) {
        // Flags change in place on the offer objects; tapping position 1 of three leaves item 1
        // true and items 0 and 2 false.
        items.forEachIndexed { index, item -> item.selected = index == position }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: OffersVH,
        position: Int
    ) {
        holder.bind(position, items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OffersVH {
        return OffersVH(ItemTopUpOfferBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class OffersVH(
        val binding : ItemTopUpOfferBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, offer: TopUpOffers) = with(binding) {

            // A null title leaves the view's text null, and the same holds for the subtitle below.
            offerTitle.text = if(AppPrefs.isChineseLocale()){
                offer.title?.ch
            } else {
                offer.title?.en
            }

            offerDescription.text = if(AppPrefs.isChineseLocale()){
                offer.subtitle?.ch
            } else {
                offer.subtitle?.en
            }

            // The position is captured when this row is bound, so it is the index from the row's
            // last bind.
            root.setOnClickListener {
                onItemSelected(position)
                onTopUpSelected(position, offer)
            }
        }
    }

}
