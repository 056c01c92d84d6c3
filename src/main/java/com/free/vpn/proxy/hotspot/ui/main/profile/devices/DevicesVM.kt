/*
 * Supplies the devices screen with events. loadDevices emits the device list stored in settings.
 * deleteDevice removes a device from settings and emits DeviceDeleted, after a successful server
 * call if the device has a token and at once if it has none. It emits DeviceDeleteFailed when the
 * server call fails.
 */
package com.free.vpn.proxy.hotspot.ui.main.profile.devices

import androidx.lifecycle.viewModelScope
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.CallbackSchedulers
import com.free.vpn.proxy.hotspot.DeviceDeleteFailed
import com.free.vpn.proxy.hotspot.DeviceDeleted
import com.free.vpn.proxy.hotspot.DevicesEvent
import com.free.vpn.proxy.hotspot.DevicesLoaded
import com.free.vpn.proxy.hotspot.WorkSchedulers
import com.free.vpn.proxy.hotspot.data.model.auth.Device
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.launchJob
import com.free.vpn.proxy.hotspot.ui.base.EventsViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DevicesVM @Inject constructor(
    val settings: AppSettings
) : EventsViewModel<DevicesEvent>() {

    fun loadDevices() {
        viewModelScope.launchJob {
            emitEvent(DevicesLoaded(settings.devices))
        }
    }

    fun deleteDevice(device: Device) {
        // A device without a token gets no server call and is removed only locally.
        val token = device.aToken
        if (token != null) {
            // The request runs on WorkSchedulers.shared and its result arrives on
            // CallbackSchedulers. Settings change only on success, so after a failure the device
            // stays both stored and shown.
            AccountRepository.deleteDevice(token)
                .observeOn(CallbackSchedulers.get())
                .subscribeOn(WorkSchedulers.shared)
                .subscribe({
                    settings.removeDevice(device)
                    emitEvent(DeviceDeleted(device))
                }, {
                    emitEvent(DeviceDeleteFailed)
                })
                .bindToLifecycle()
        } else {
            settings.removeDevice(device)
            emitEvent(DeviceDeleted(device))
        }
    }
}
