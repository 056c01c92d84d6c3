/*
 * Shows pay methods as selectable rows and reports the tapped one through onMethodSelected.
 * Setting methods hands the old and new lists to autoNotify, while changing isVip redraws every
 * row. bottomSheetFragment picks one of two holder types, dark or default, which differ in their
 * background, check icon and picture drawables. Each holder splits a full bind from a lighter
 * selection refresh, and onBindViewHolder takes the lighter path when payloads arrive. Row clicks
 * go through PayMethodClickListener to each holder's static onItemClick.
 */
package com.free.vpn.proxy.hotspot.ui.billing.subscription

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.ItemPayMethod2Binding
import com.lanvenor.vpn.oxy.dot.hot.databinding.ItemPayMethodDarkBinding
import com.free.vpn.proxy.hotspot.PayMethod2
import com.free.vpn.proxy.hotspot.PayMethodClickListener
import com.free.vpn.proxy.hotspot.ProcessingPayMethodItem
import com.free.vpn.proxy.hotspot.autoNotify
import com.free.vpn.proxy.hotspot.layoutInflater

@SuppressLint("NotifyDataSetChanged")
class SubscriptionPayMethodsAdapter(isVip: Boolean,
                                    private val bottomSheetFragment: Boolean = false,
                                    val onMethodSelected: (ProcessingPayMethodItem) -> Unit) : RecyclerView.Adapter<SubscriptionPayMethodsAdapter.ItemViewHolder>() {

    var methods: List<ProcessingPayMethodItem> = emptyList()
        set(value) {
            // Items are the same when they stand for the same pay method
            autoNotify(field, value) { old, new -> old.method == new.method }
            // Assigned only after autoNotify, so autoNotify still sees the old list in field;
            // getItemCount and onBindViewHolder read the new list from here on.
            field = value
        }

    /**
     * Starts from the constructor argument; the holders read it on every full bind to choose VIP
     * or plain drawables.
     */
    var isVip: Boolean = isVip
        set(value) {
            field = value
            // Every row's background and check icon depend on isVip, so all rows are rebound
            // instead of diffed; the field is set first so those binds see the new value.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = methods.size

    @DrawableRes
    fun resolvePayMethodPicture(method: PayMethod2): Int {
        // Example: CARD_USDT in a bottom sheet gives ic_tether and outside it ic_tether_2; any
        // method other than CARD_USDT and BANK_IRR falls back to ic_tether_2 in both modes.
        return when (method) {
            PayMethod2.CARD_USDT -> when {
                bottomSheetFragment -> R.drawable.ic_tether
                else -> R.drawable.ic_tether_2
            }

            PayMethod2.BANK_IRR -> when {
                bottomSheetFragment -> R.drawable.ic_bank_tans
                else -> R.drawable.ic_bank_tans_2
            }

            else -> R.drawable.ic_tether_2
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {

        // viewType is ignored, so every row gets the same layout, fixed by bottomSheetFragment for
        // the adapter's whole life.
        return if (bottomSheetFragment) {
            ItemDarkViewHolder(
                this, ItemPayMethodDarkBinding.inflate(parent.layoutInflater, parent, false)
            )
        } else {
            ItemDefaultViewHolder(
                this, ItemPayMethod2Binding.inflate(parent.layoutInflater, parent, false)
            )
        }
    }

    /**
     * bind sets the full look of a row; selection only refreshes state that changes when an item
     * is picked. The holders are nested, not inner, so that their click handlers
     * (PayMethodClickListener) are statics of them.
     */
    abstract class ItemViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        abstract fun bind(method: ProcessingPayMethodItem)

        abstract fun selection(method: ProcessingPayMethodItem)

    }

    class ItemDarkViewHolder(private val adapter: SubscriptionPayMethodsAdapter, private val vb: ItemPayMethodDarkBinding) : ItemViewHolder(
        vb
    ) {
        override fun bind(method: ProcessingPayMethodItem) = vb.run {
            if (adapter.isVip) {
                root.setBackgroundResource(R.drawable.bg_vip)
                checkbox.setImageResource(R.drawable.ic_check_pay_vip)
            } else {
                root.setBackgroundResource(R.drawable.bg_item_pay_method_dark)
                checkbox.setImageResource(R.drawable.ic_check_pay)
            }

            // Ends with selection, so a full bind also sets the selected state, the click listener
            // and the picture.
            selection(method)
        }

        /**
         * Holders are recycled, so the click listener is rebuilt here for the item now shown;
         * otherwise a tap could report the row's previous method.
         */
        override fun selection(method: ProcessingPayMethodItem) {
            vb.root.isSelected = method.selected
            vb.root.setOnClickListener(PayMethodClickListener(adapter, method, 0))
            vb.providerPicture.setImageResource(adapter.resolvePayMethodPicture(method.method)
            )
        }

        companion object {
            /** A row's click (PayMethodClickListener kind 0) reports its pay method. */
            @JvmStatic
            fun onItemClick(adapter: SubscriptionPayMethodsAdapter, method: ProcessingPayMethodItem, view: View) = adapter.onMethodSelected(method)
        }
    }

    class ItemDefaultViewHolder(private val adapter: SubscriptionPayMethodsAdapter, private val vb: ItemPayMethod2Binding) : ItemViewHolder(
        vb
    ) {
        override fun bind(method: ProcessingPayMethodItem) = vb.run {

            if (adapter.isVip) {
                root.setBackgroundResource(R.drawable.bg_vip_2)
                checkbox.setImageResource(R.drawable.ic_check_pay_vip_2)
            } else {
                root.setBackgroundResource(R.drawable.bg_item_pay_method)
                checkbox.setImageResource(R.drawable.ic_check_pay_2)
            }

            // Same order as the dark holder: VIP or plain drawables first, then the per-item
            // state.
            selection(method)
        }

        override fun selection(method: ProcessingPayMethodItem) {
            vb.root.isSelected = method.selected
            vb.root.setOnClickListener(PayMethodClickListener(adapter, method, 1))
            vb.providerPicture.setImageResource(adapter.resolvePayMethodPicture(method.method)
            )
        }

        companion object {
            /** A row's click (PayMethodClickListener kind 1) reports its pay method. */
            @JvmStatic
            fun onItemClick(adapter: SubscriptionPayMethodsAdapter, method: ProcessingPayMethodItem, view: View) = adapter.onMethodSelected(method)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder,
                                  position: Int,
                                  payloads: MutableList<Any>) {
        // With any payload only selection runs, leaving the background and check icon as the last
        // full bind set them.
        if (payloads.isNotEmpty()) {
            holder.selection(methods[position])
        } else holder.bind(methods[position])
    }

    override fun onBindViewHolder(holder: ItemViewHolder,
                                  position: Int) {
        // Without payloads a row always gets the full bind.
        holder.bind(methods[position])
    }

}
