package com.free.vpn.proxy.hotspot;

import android.view.View;

import com.free.vpn.proxy.hotspot.ui.base.toolbar.ToolbarFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The constructor's argument order sets the mode. (LifecycleState, ToolbarFragment) gives mode 0,
 * and (ToolbarFragment, LifecycleState) gives mode 1.
 */
public final class ToolbarClickListener2 implements View.OnClickListener {
    // Selects the click behaviour: 0 runs the state action, anything else handles the nav button.
    public final int mode;
    public final LifecycleState lifecycleState;
    public final ToolbarFragment toolbarFragment;

    public ToolbarClickListener2(LifecycleState lifecycleState, ToolbarFragment toolbarFragment) {
        this.mode = 0;
        this.lifecycleState = lifecycleState;
        this.toolbarFragment = toolbarFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                LifecycleState lifecycleState = this.lifecycleState;
                ContextColors.launchWith(lifecycleState.context, new DispatchFunction0(6, lifecycleState, this.toolbarFragment));
                return;
            default:
                ToolbarFragment toolbarFragment = this.toolbarFragment;
                Function0<Unit> navButtonCallback = toolbarFragment.getNavButtonCallback();
                // The fragment's own nav callback is optional, and a null one is skipped. When
                // present, it always runs before the role callback.
                if (navButtonCallback != null) {
                    navButtonCallback.invoke();
                }
                // A fragment that blocks nav callbacks keeps the role callback from running, so
                // only its own callback sees the click.
                if (!toolbarFragment.getBlockNavCallback()) {
                    this.lifecycleState.navRoleCallback.invoke(toolbarFragment.getNavRole());
                }
                return;
        }
    }

    public ToolbarClickListener2(ToolbarFragment toolbarFragment, LifecycleState lifecycleState) {
        this.mode = 1;
        this.toolbarFragment = toolbarFragment;
        this.lifecycleState = lifecycleState;
    }
}
