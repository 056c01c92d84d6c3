/*
 * Kotlin one-argument function that applies a fixed server to a fragment view state through
 * VpnVM.applyServer.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.data.model.vpn.Server;
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnVM;

import kotlin.jvm.functions.Function1;

public final class ServerSelectionMapper implements Function1 {

    public final int type;
    public final Server server;

    public ServerSelectionMapper(Server server, int i) {
        this.type = i;
        this.server = server;
    }

    @Override
    public final Object invoke(Object it) {
        // Both type branches make the same call, so the type value does not change the result.
        switch (this.type) {
            case 0:
                return VpnVM.applyServer(this.server,
                        (FragmentViewState) it);
            default:
                return VpnVM.applyServer(this.server, (FragmentViewState) it);
        }
    }
}
