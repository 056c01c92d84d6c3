/*
 * Defers one of three static CountryServersFragment steps behind a no-argument function; kind
 * picks the step, which runs on the stored fragment, and its result is returned.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.ui.servers.country.CountryServersFragment;

import kotlin.jvm.functions.Function0;

public final class CountryServersProvider implements Function0 {
    public final int kind;
    public final CountryServersFragment fragment;

    public CountryServersProvider(CountryServersFragment client, int kind) {
        this.kind = kind;
        this.fragment = client;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return CountryServersFragment.runVipServersPremiumStep2(fragment);
            }
            case 1: {
                return CountryServersFragment.runVipServersForPremiumTutorial(fragment);
            }
        }
        // Any kind other than 0 or 1 falls through to here, so both 2 and -1 run
        // runVipServersTutorial.
        return CountryServersFragment.runVipServersTutorial(fragment);
    }
}
