/*
 * Adapts one of five library lifecycle handlers to a LifecycleEventObserver. The kind chosen at
 * construction picks which static handler gets the stored owner and argument along with each
 * event. The two stored objects are cast to the types that handler expects, so kind, owner and
 * argument must be chosen to match.
 */
package com.free.vpn.proxy.hotspot;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.runtime.State;
import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleController;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.FragmentNavigator;

import kotlinx.coroutines.Job;

public final class LifecycleDispatchObserver implements LifecycleEventObserver{
    /**
     * Kind 0 goes to the back-press dispatcher, 1 to the fragment navigator, 2 to the lifecycle
     * controller and 3 to the lifecycle effect. Any other value goes to the menu host.
     */
    public final int kind;
    public final Object owner;
    public final Object argument;
    /**
     * No casts happen at construction, so a mismatched owner or argument only fails with
     * ClassCastException when the first event arrives.
     */
    public LifecycleDispatchObserver(int kind,Object jobGlueOwner,Object job){
        this.kind=kind;this.owner=jobGlueOwner;
        this.argument=job;

    }
    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                ComponentActivity.e((OnBackPressedDispatcher) this.owner,(ComponentActivity)
                                this.argument,owner,event);
                break;
            case 1:
                FragmentNavigator.g(
                        (FragmentNavigator) this.owner,
                        (NavBackStackEntry) this.argument,
                        owner,
                        event);
                break;
            case 2:
                LifecycleController.a(
                        (LifecycleController) this.owner,
                        (Job) this.argument,
                        owner,
                        event);
                break;
            // For kind 3 the stored owner is a Lifecycle.Event rather than an object that owns a
            // lifecycle.
            case 3:
                LifecycleEffectKt.q(
                        (Lifecycle.Event) this.owner,
                        (State) this.argument,
                        owner,
                        event);
                break;
            // Every kind outside 0 to 3 lands here, so a wrong kind reaches the menu host handler
            // and fails its cast.
            default:
                MenuHostHelper.b((MenuHostHelper) this.owner,
                        (MenuProvider)this.argument,owner,event);
        }
    }
}
