/*
 * Shows the account's devices in a RecyclerView, one row per device with its type as the title,
 * its name as the subtitle and a delete button. The adapter keeps its own copy of the devices:
 * setData replaces all of it, and onDeviceDeleted removes one entry. A delete tap only passes the
 * device to the constructor callback through onDeleteClicked; the row stays until onDeviceDeleted
 * is called.
 */
package com.free.vpn.proxy.hotspot.ui.main.profile.devices

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.ItemDeviceBinding
import com.free.vpn.proxy.hotspot.ViewBindingDelegate
import com.free.vpn.proxy.hotspot.data.model.auth.Device
import com.free.vpn.proxy.hotspot.ui.base.BaseViewHolder

class DevicesAdapter(private val deleteClickedCallback: (Device) -> Unit) :
    RecyclerView.Adapter<DevicesAdapter.DeviceViewHolder>() {
    /**
     * Filled by copying in setData, so later changes to the caller's list do not change the rows.
     */
    private val list = mutableListOf<Device>()
    override fun getItemCount(): Int = list.size

    fun onDeviceDeleted(device: Device) {
        // indexOf matches by equals and returns the first match; an absent device gives -1 and
        // nothing changes. With [A, B, C], deleting B removes index 1 and calls
        // notifyItemRemoved(1).
        val index = list.indexOf(device)
        if (index >= 0) {
            list.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * The whole list is replaced, so a full refresh is used instead of per-item notifications.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(devices: List<Device>) {
        list.clear()
        list.addAll(devices)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_device, parent, false)
        return DeviceViewHolder(view)
    }

    inner class DeviceViewHolder(view: View) :
        BaseViewHolder(view) {
        private val vb: ItemDeviceBinding by ViewBindingDelegate { holder: DeviceViewHolder ->
            ItemDeviceBinding.bind(holder.itemView)
        }

        fun bind(device: Device) {
            vb.title.text = device.deviceType
            vb.subtitle.text = device.deviceName
            // The listener is set again on every bind because holders are recycled; otherwise a
            // reused row would delete the device it showed before.
            vb.deleteButton.setOnClickListener { onDeleteClicked(this@DevicesAdapter, device, it) }
        }
    }

    companion object {
        /**
         * Passes the device to the adapter's callback and leaves the list unchanged.
         */
        fun onDeleteClicked(adapter: DevicesAdapter, device: Device, view: View) {
            adapter.deleteClickedCallback(device)
        }
    }
}
