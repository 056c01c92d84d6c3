/*
 * Shows payment methods as rows with a logo and a check mark. Each row's images depend on two
 * things: the item's own selected flag and the adapter-wide isVipScreen flag. A tap on a logo is
 * passed to the caller through onPayMethodSelected, and nothing in the adapter marks an item
 * selected. The highlight therefore changes only when a new allowedPayMethods list arrives.
 */
package com.free.vpn.proxy.hotspot.ui.billing.subscription.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lanvenor.vpn.oxy.dot.hot.databinding.PayMethodItemBinding
import com.free.vpn.proxy.hotspot.PayMethodItemComparator
import com.free.vpn.proxy.hotspot.ProcessingPayMethodItem
import com.free.vpn.proxy.hotspot.DimensionUtils

@SuppressLint("NotifyDataSetChanged")
class PayMethodsAdapter(
    isVipScreen: Boolean,
    private val hideCheckIcon: Boolean = false,
    private val onPayMethodSelected: (ProcessingPayMethodItem) -> Unit
) : RecyclerView.Adapter<PayMethodsAdapter.PayMethodVH>() {
    var allowedPayMethods: List<ProcessingPayMethodItem> = emptyList()
        set(value) {
            // Notifies the adapter about the changes between the old and the new list
            DimensionUtils.updateList(this, field, value, PayMethodItemComparator)
            // The assignment must come after updateList, because updateList reads the old list
            // from field. getItemCount and binding then read the new list.
            field = value
        }

    var isVipScreen = isVipScreen
        set(value) {
            field = value
            // Every bound row reads isVipScreen for its check and background images, so all rows
            // are redrawn instead of diffed.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return allowedPayMethods.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PayMethodVH {
        return PayMethodVH(this, PayMethodItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(
        holder: PayMethodVH,
        position: Int
    ) {
        holder.bind(allowedPayMethods[position])
    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole row exactly like a full bind.
     */
    override fun onBindViewHolder(
        holder: PayMethodVH,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.bind(allowedPayMethods[position])
    }

    class PayMethodVH(
        private val adapter: PayMethodsAdapter,
        val binding: PayMethodItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            payMethod: ProcessingPayMethodItem
        ) = binding.run {
            // Ordinal 1 gets its own logo, and every other method shares one.
            logo.setImageResource(
                when (payMethod.method.ordinal) {
                    1 -> 2131234950
                    else -> 2131234011
                }
            )
            check.isVisible = adapter.hideCheckIcon.not()

            // There are four check images: selected or unselected, each with a VIP and a non-VIP
            // version.
            binding.check.setImageResource(
                if (payMethod.selected)
                    if (adapter.isVipScreen) 2131234251
                    else 2131234250
                else
                    if (adapter.isVipScreen) 2131234245
                    else 2131234244
            )

            // Unselected logos share one background whatever isVipScreen is; only selected logos
            // vary by it.
            logo.setBackgroundResource(
                if (payMethod.selected)
                    if (adapter.isVipScreen) 2131234796
                    else 2131234795
                else 2131234797
            )
            // A new listener is set on each bind, so a recycled row reports the item it was last
            // bound to.
            logo.setOnClickListener { onPayMethodClicked(adapter, payMethod, it) }
        }

        companion object {
            fun onPayMethodClicked(adapter: PayMethodsAdapter, payMethod: ProcessingPayMethodItem, view: View) {
                adapter.onPayMethodSelected(payMethod)
            }
        }
    }
}
