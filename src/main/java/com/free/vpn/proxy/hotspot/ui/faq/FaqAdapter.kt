package com.free.vpn.proxy.hotspot.ui.faq

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.free.vpn.proxy.hotspot.FaqItem
import com.free.vpn.proxy.hotspot.FaqOptionModel
import com.lanvenor.vpn.oxy.dot.hot.databinding.ItemFaqBinding
import java.util.Locale

/**
 * The FAQ list: each question in [locale]'s text, its answer and option texts shown while the item
 * is expanded; a tap hands the item's id to [onItemClick], an option's tap the option and the id
 * to [onOptionClick].
 */
class FaqAdapter(
    private val locale: () -> Locale,
    private val onItemClick: (String) -> Unit,
    private val onOptionClick: (FaqOptionModel, String) -> Unit,
) : RecyclerView.Adapter<FaqAdapter.Holder>() {

    private var items: List<FaqItem> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<FaqItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemFaqBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.question.text = item.model.question.forLocale(locale())
        holder.binding.answer.text = item.model.answer.forLocale(locale())
        holder.binding.answer.isVisible = item.expanded
        holder.binding.mainOption.text = item.model.mainOption?.text
        holder.binding.mainOption.isVisible = item.expanded && item.model.mainOption != null
        holder.binding.secondaryOption.text = item.model.secondaryOption?.text
        holder.binding.secondaryOption.isVisible = item.expanded && item.model.secondaryOption != null
        holder.itemView.setOnClickListener { onItemClick(item.model.id) }
        holder.binding.mainOption.setOnClickListener { item.model.mainOption?.let { onOptionClick(it, item.model.id) } }
        holder.binding.secondaryOption.setOnClickListener { item.model.secondaryOption?.let { onOptionClick(it, item.model.id) } }
    }

    class Holder(val binding: ItemFaqBinding) : RecyclerView.ViewHolder(binding.root)
}
