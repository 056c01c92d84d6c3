/*
 * Kotlin Function1 that sends one value to a SandboxFragment handler. The handler is chosen by a
 * mode fixed at construction, and every call returns Unit.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.ui.main.sandbox.SandboxFragment;
import com.free.vpn.proxy.hotspot.ui.main.sandbox.SandboxState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SandboxFragmentCallback implements Function1 {
    public final int mode;
    public final SandboxFragment fragment;

    // mode selects which SandboxFragment handler receives the value
    @Override
    public final Object invoke(Object obj) {
        // Mode 0 expects a SandboxState, mode 1 expects a List, and any other mode expects a
        // Boolean that is unboxed, so a null value there throws NullPointerException. For example,
        // mode 2 with true calls onToggleChanged(fragment, true).
        switch (mode) {
            case 0:
                SandboxFragment.onStateChanged(fragment, (SandboxState) obj);
                return Unit.INSTANCE;
            case 1:
                SandboxFragment.onListChanged(fragment, (List) obj);
                return Unit.INSTANCE;
            default:
                SandboxFragment.onToggleChanged(fragment, ((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
        }
    }

    public SandboxFragmentCallback(SandboxFragment sandboxFragment, int i) {
        this.mode = i;
        this.fragment = sandboxFragment;
    }
}
