/*
 * Navigation actions for the country server screen, run as a Kotlin no-argument function and
 * chosen by the type tag. Tag 0 pops the current destination and, only if that worked, navigates
 * by a fixed action id, then returns Unit. Any other tag returns the back stack entry for a fixed
 * destination id.
 */
package com.free.vpn.proxy.hotspot;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.free.vpn.proxy.hotspot.ui.servers.country.CountryServersFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CountryServersNavigation implements Function0 {

    public final int type;
    public final CountryServersFragment fragment;

    public CountryServersNavigation(CountryServersFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                CountryServersFragment fragment = this.fragment;
                NavController navController = FragmentKt.findNavController(fragment);
                // popBackStack returns false when nothing was popped, and in that case no
                // navigation happens.
                if (navController.popBackStack()) {
                    NavigationUtils.navigate(fragment,
                            new ActionOnlyNavDirections(2131428293), null);
                }
                return Unit.INSTANCE;
            default:
                // NavController.getBackStackEntry throws IllegalArgumentException when that
                // destination is not on the back stack.
                return FragmentKt.findNavController(this.fragment).getBackStackEntry(2131427748);
        }
    }
}
