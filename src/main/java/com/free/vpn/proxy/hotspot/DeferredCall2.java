package com.free.vpn.proxy.hotspot;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavigatorState;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.work.ForegroundInfo;
import androidx.work.impl.utils.WorkForegroundUpdater;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

/**
 * Kind selects which static target runs. The four fields are passed as that target's arguments, in
 * order.
 */
public final class DeferredCall2 implements Function0 {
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
        // Kind 0 goes to FragmentNavigator and every other value falls through to
        // WorkForegroundUpdater, so an unknown kind never fails here. The casts throw
        // ClassCastException if the fields do not match the chosen kind.
        switch(this.kind) {
            case 0:
                result = FragmentNavigator.j((NavBackStackEntry)this.first, (NavigatorState)this.second, (FragmentNavigator)this.third, (Fragment)this.fourth);
                break;
            default:
                result = WorkForegroundUpdater.a((WorkForegroundUpdater)this.first, (UUID)this.second, (ForegroundInfo)this.third, (Context)this.fourth);
                break;
        }

        return result;
    }
}
