/*
 * Deferred Function0 that chooses one of two actions by kind when invoked. The four Object slots
 * hold that action's arguments and are cast back to their real types only inside invoke.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavigatorState;
import androidx.work.ForegroundInfo;
import androidx.work.impl.utils.WorkForegroundUpdater;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredCall2 implements Function0 {
    /**
     * Zero selects the navigator-transition action. Any other value selects the WorkManager
     * foreground update.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DeferredCall2(int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch(this.kind) {
            case 0:
                // FragmentNavigator's clear-view-model callback: each entry still in transition is
                // marked complete on the navigator state.
                NavigatorState state = (NavigatorState)this.second;
                for (NavBackStackEntry entry : state.getTransitionsInProgress().getValue()) {
                    if (Log.isLoggable("FragmentNavigator", Log.VERBOSE)) {
                        // The fragment is stored in the fourth slot. It is used only in this
                        // verbose log message.
                        Log.v("FragmentNavigator", "Marking transition complete for entry " + entry + " due to fragment " + (Fragment)this.fourth + " viewmodel being cleared");
                    }
                    state.markTransitionComplete(entry);
                }
                // Kotlin's Function0 requires a return value, so the navigation branch returns
                // Unit.
                result = Unit.INSTANCE;
                break;
            default:
                // The updater's public setForegroundAsync runs the same foreground-start lambda.
                result = ((WorkForegroundUpdater)this.first).setForegroundAsync((Context)this.fourth, (UUID)this.second, (ForegroundInfo)this.third);
                break;
        }

        return result;
    }
}
