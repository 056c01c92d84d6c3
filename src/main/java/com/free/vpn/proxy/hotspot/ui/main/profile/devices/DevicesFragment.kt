/*
 * Screen that lists the account's devices and lets the user delete them. When its view is created
 * it asks the view model to load devices, attaches the adapter and reacts to the view model's
 * events. A load replaces the rows and shows the empty placeholder for an empty list. A confirmed
 * deletion removes one row and checks the placeholder again. A failed deletion shows a toast.
 * Delete taps in the adapter call vm.deleteDevice directly.
 */
package com.free.vpn.proxy.hotspot.ui.main.profile.devices

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentDevicesBinding
import com.free.vpn.proxy.hotspot.DeviceDeleteFailed
import com.free.vpn.proxy.hotspot.DeviceDeleted
import com.free.vpn.proxy.hotspot.DevicesLoaded
import com.free.vpn.proxy.hotspot.NavRole
import com.free.vpn.proxy.hotspot.ViewBindingDefaults
import com.free.vpn.proxy.hotspot.viewBinding
import com.free.vpn.proxy.hotspot.showToast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DevicesFragment : Hilt_DevicesFragment(R.layout.fragment_devices) {

    override val titleResId: Int
        get() = R.string.menu_devices

    override val showAccountButton: Boolean
        get() = false

    override val navRole: NavRole
        get() = NavRole.Back

    override val tvContentWidthFraction: Float
        get() = 0.55f

    override val tvContentGravity: Int
        get() = Gravity.CENTER_HORIZONTAL

    override val showSupportIcon: Boolean
        get() = true

    override val showBottomSupportSheet: Boolean
        get() = false

    /**
     * Created lazily, so vm is first read when the adapter is needed; the bound reference sends
     * each tapped device to deleteDevice.
     */
    private val devicesAdapter: DevicesAdapter by lazy {
        DevicesAdapter(vm::deleteDevice)
    }

    private val vb: FragmentDevicesBinding by viewBinding(
        { fragment: DevicesFragment -> FragmentDevicesBinding.bind(fragment.requireView()) },
        ViewBindingDefaults.defaultCallback
    )
    private val vm: DevicesVM by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.loadDevices()
        // Set on every onViewCreated because a recreated view has a new RecyclerView.
        vb.devicesList.adapter = devicesAdapter
        observeEvents(vm.event) {
            when (it) {
                is DevicesLoaded -> {
                    // The placeholder is updated here and after each confirmed deletion.
                    vb.emptyPlaceholder.isVisible = it.devices.isEmpty()
                    devicesAdapter.setData(it.devices)
                }

                is DeviceDeleteFailed -> {
                    // The adapter is not changed here, so the device's row stays visible.
                    showToast(2132084162)
                }

                is DeviceDeleted -> {
                    devicesAdapter.onDeviceDeleted(it.device)
                    // Uses the count after removal: with one row left, removing it gives 0 and
                    // shows the placeholder.
                    vb.emptyPlaceholder.isVisible = devicesAdapter.itemCount == 0
                }
            }
        }
    }
}
