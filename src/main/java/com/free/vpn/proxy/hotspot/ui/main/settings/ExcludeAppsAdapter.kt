/*
 * Shows a list of applications, each with an icon, label, package name and a selectable checkbox.
 * setData replaces the whole list and redraws it. A click on a row or its checkbox flips that
 * item's selected flag in place, reports the package name and new state to
 * selectionChangedCallback, and then redraws just that row from the main scope. selectedItems
 * reads the same list, so it reflects every toggle.
 */
package com.free.vpn.proxy.hotspot.ui.main.settings

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.ItemApplicationBinding
import com.free.vpn.proxy.hotspot.AdapterUpdateCallbacks
import com.free.vpn.proxy.hotspot.ViewBindingDelegate
import com.free.vpn.proxy.hotspot.DimensionUtils
import com.free.vpn.proxy.hotspot.data.model.vpn.ExcludedApplication
import com.free.vpn.proxy.hotspot.ui.base.BaseViewHolder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ExcludeAppsAdapter(
    val context: Context,
    val selectionChangedCallback: (packageName: String, isSelected: Boolean) -> Unit,
) : RecyclerView.Adapter<ExcludeAppsAdapter.ExcludeAppVH>() {

    /**
     * Holds the same objects passed to setData, so toggling selected here also changes the
     * caller's instances.
     */
    private val items = mutableListOf<ExcludedApplication>()
    private val uiScope = MainScope()
    /**
     * Set to true by the first setData call and never reset in this class.
     */
    var loaded = false

    /**
     * Rebuilt from items on each read and empty when nothing is selected.
     */
    val selectedItems: List<ExcludedApplication> get() = items.filter { it.selected }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<ExcludedApplication>) {
        loaded = true
        // Runs while items still holds the old contents, since the clear and addAll come after it.
        DimensionUtils.updateList(this, items, data, AdapterUpdateCallbacks.callbacks)
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExcludeAppVH {
        val view = DimensionUtils.inflate(parent, R.layout.item_application)
        return ExcludeAppVH(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ExcludeAppVH, position: Int) {
        holder.bind(items[position], position)
    }

    /**
     * Payloads are ignored, so every partial update rebinds the whole row.
     */
    override fun onBindViewHolder(holder: ExcludeAppVH, position: Int, payloads: MutableList<Any>) {
        holder.bind(items[position], position)
    }

    inner class ExcludeAppVH(itemView: View) : BaseViewHolder(itemView) {
        private val vb by ViewBindingDelegate { holder: RecyclerView.ViewHolder ->
            ItemApplicationBinding.bind(holder.itemView)
        }

        /**
         * Listeners are replaced on each bind, so the captured position matches the latest
         * binding.
         */
        fun bind(app: ExcludedApplication, position: Int) {
            vb.icon.setImageDrawable(app.iconDrawable)
            vb.title.text = app.label
            vb.subtitle.text = app.packageName
            vb.checkbox.isSelected = app.selected

            vb.checkbox.setOnClickListener { v: View ->
                onCheckboxClick(app, position, v)
            }
            vb.root.setOnClickListener { v: View ->
                onRowClick(app, position, v)
            }
        }

        private fun onRowClick(item: ExcludedApplication, position: Int, view: View) {
            // For example, false becomes true and the callback receives (packageName, true).
            item.selected = !item.selected
            selectionChangedCallback.invoke(item.packageName, item.selected)

            // Refresh the row on the main thread
            uiScope.launch {
                notifyItemChanged(position)
            }
        }

        private fun onCheckboxClick(item: ExcludedApplication, position: Int, view: View) {
            item.selected = !item.selected
            selectionChangedCallback.invoke(item.packageName, item.selected)

            uiScope.launch {
                notifyItemChanged(position)
            }
        }
    }
}
