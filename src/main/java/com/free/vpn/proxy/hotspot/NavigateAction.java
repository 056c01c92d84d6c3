/*
 * Deferred action whose use depends on the constructor: kind 0 hands a balloon to a callback
 * unless the target balloon has been destroyed, and kind 1 navigates from a fragment's
 * NavController to the given directions. Both return Unit, so the object fits wherever a Kotlin
 * no-argument function is expected.
 */
package com.free.vpn.proxy.hotspot;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.NavOptionsBuilderKt;
import androidx.navigation.fragment.FragmentKt;

import com.skydoves.balloon.Balloon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigateAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Function1 callback;

    public NavigateAction(Fragment fragment, NavDirections directions, Function1 function1) {
        this.kind = 1;
        this.target = fragment;
        this.argument = directions;
        this.callback = function1;
    }

    public NavigateAction(Balloon balloon, Function1 function1, Balloon balloon2) {
        this.kind = 0;
        this.target = balloon;
        this.callback = function1;
        this.argument = balloon2;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Function1 function1;
        Function1 function12;
        switch (i) {
            case 0:
                // A destroyed target turns the call into a no-op. The callback receives the
                // argument balloon, which need not be the same instance as the target.
                if (!((Balloon) this.target).destroyed) {
                    Balloon balloon = (Balloon) this.argument;
                    function12 = this.callback;
                    function12.invoke(balloon);
                }
                return Unit.INSTANCE;
            default:
                // findNavController throws IllegalStateException if the fragment has no
                // NavController.
                NavController navController = FragmentKt.findNavController((Fragment) this.target);
                NavDirections directions = (NavDirections) this.argument;
                function1 = this.callback;
                // A null callback navigates with default options. Otherwise the callback
                // configures the NavOptions through navOptions.
                navController.navigate(directions, function1 != null ? NavOptionsBuilderKt.navOptions(function1) : null);
                return Unit.INSTANCE;
        }
    }
}
