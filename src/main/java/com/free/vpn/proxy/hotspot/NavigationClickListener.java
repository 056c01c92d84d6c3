/*
 * Handles a click by navigating up through NavigationUI with the stored NavController and
 * AppBarConfiguration.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

/**
 * Kind 0 and every other kind navigate up through NavigationUI with the same controller and
 * configuration.
 */
public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Kind is stored and switched on, but no value of it changes what a click does.
     */
    public final int kind;
    public final NavController navController;
    public final AppBarConfiguration appBarConfiguration;

    public NavigationClickListener(NavController navController, AppBarConfiguration appBarConfiguration, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.appBarConfiguration = appBarConfiguration;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The boolean that navigateUp returns is dropped, so a click that cannot navigate
                // up has no further effect here.
                NavigationUI.navigateUp(navController, appBarConfiguration);
                return;
            default:
                NavigationUI.navigateUp(navController, appBarConfiguration);
                return;
        }
    }
}
