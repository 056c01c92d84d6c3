package com.free.vpn.proxy.hotspot;

import android.view.View;

import com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts.SupportAction;
import com.free.vpn.proxy.hotspot.ui.base.toolbar.ToolbarFragment;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The constructor's argument order sets the mode. (ToolbarController, ToolbarFragment) gives mode 0,
 * the support icon, and (ToolbarFragment, ToolbarController) gives mode 1, the navigation button.
 */
public final class ToolbarClickListener2 implements View.OnClickListener {
    // Selects the click behaviour: 0 runs the state action, anything else handles the nav button.
    public final int mode;
    public final ToolbarController lifecycleState;
    public final ToolbarFragment toolbarFragment;

    public ToolbarClickListener2(ToolbarController lifecycleState, ToolbarFragment toolbarFragment) {
        this.mode = 0;
        this.lifecycleState = lifecycleState;
        this.toolbarFragment = toolbarFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ToolbarController lifecycleState = this.lifecycleState;
                ToolbarFragment fragment = this.toolbarFragment;
                // What DispatchFunction0 kind 6 runs: the click is tracked before any callback runs,
                // so the event is sent even if the callback throws.
                ContextColors.launchWith(lifecycleState.getActivity(), () -> {
                    SupportAction action = SupportAction.SupportIconClicked.INSTANCE;
                    Map params = MapUtils.mapOf(TuplesKt.to("actionGroup", action.getActionGroup()),
                            TuplesKt.to("action", action.getActionName()), TuplesKt.to("screen", StringUtils2.orDefault(null, "")));
                    lifecycleState.getAnalytics().track(new AnalyticsEventImpl(620, "UserActionsAndroid", params), true, true);
                    // The fragment's own supportCallback wins. The controller's onSupportClick runs
                    // only when it is null.
                    Function0<Unit> supportCallback = fragment.getSupportCallback();
                    (supportCallback != null ? supportCallback : lifecycleState.getOnSupportClick()).invoke();
                    return Unit.INSTANCE;
                });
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
                    this.lifecycleState.getNavCallback().invoke(toolbarFragment.getNavRole());
                }
                return;
        }
    }

    public ToolbarClickListener2(ToolbarFragment toolbarFragment, ToolbarController lifecycleState) {
        this.mode = 1;
        this.toolbarFragment = toolbarFragment;
        this.lifecycleState = lifecycleState;
    }
}
