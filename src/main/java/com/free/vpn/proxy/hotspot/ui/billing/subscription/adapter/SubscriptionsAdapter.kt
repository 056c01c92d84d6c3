package com.free.vpn.proxy.hotspot.ui.billing.subscription.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvenor.vpn.oxy.dot.hot.databinding.SubscriptionListItemLifetimeBinding
import com.free.vpn.proxy.hotspot.SubscriptionItemVM
import com.free.vpn.proxy.hotspot.SuspendTaskLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The subscription plans of the subscription screens. One plan is selected: the one the config
 * marks default when a list comes in, else the first; a tap selects that plan and tells
 * [onItemSelected] its position, product id and subscription config id. The plan texts are built
 * in [scope] with the adapter's context.
 */
@SuppressLint("NotifyDataSetChanged")
class SubscriptionsAdapter(
    private val context: Context,
    private val scope: CoroutineScope,
    private val onItemSelected: (Int, String?, String?) -> Unit,
) : RecyclerView.Adapter<SubscriptionsAdapter.ItemViewHolder>() {

    private var viewModels: List<SubscriptionItemVM> = emptyList()

    private var selectedPosition: Int = 0

    /** The selected plan; null while the list is empty. */
    val selectedItem: SubscriptionItemVM?
        get() = viewModels.getOrNull(selectedPosition)

    fun getContext(): Context = context

    fun setViewModels(viewModels: List<SubscriptionItemVM>) {
        this.viewModels = viewModels
        selectedPosition = viewModels.indexOfFirst { it.default }.coerceAtLeast(0)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = viewModels.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(SubscriptionListItemLifetimeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = viewModels[position]
        val binding = holder.binding
        binding.root.isSelected = position == selectedPosition
        // SuspendTaskLambda kind 2 fills the title and the subtitle with the adapter's context.
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = SuspendTaskLambda(binding, item, this, null, 2) as suspend CoroutineScope.() -> Unit)
        binding.root.setOnClickListener {
            val clicked = holder.bindingAdapterPosition
            if (clicked == RecyclerView.NO_POSITION) return@setOnClickListener
            selectedPosition = clicked
            notifyDataSetChanged()
            val selected = viewModels[clicked]
            onItemSelected(clicked, selected.productId, selected.subscriptionConfId)
        }
    }

    class ItemViewHolder(val binding: SubscriptionListItemLifetimeBinding) : RecyclerView.ViewHolder(binding.root)
}
