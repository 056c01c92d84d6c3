/*
 * Adapts a SandboxViewModel action to a one-argument Kotlin function. It binds the view model, a
 * key and a callback, so only the string input is passed at call time.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.ui.main.sandbox.SandboxViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SandboxLambda implements Function1 {
    public final Function2 callback;
    public final SandboxViewModel viewModel;
    public final String key;
    public final int kind;

    public SandboxLambda(SandboxViewModel sandboxViewModel, String str, Function2 function2, int i) {
        this.kind = i;
        this.viewModel = sandboxViewModel;
        this.key = str;
        this.callback = function2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 calls applyInput and any other kind calls commitInput. A non-String argument
        // fails at the cast.
        switch (this.kind) {
            case 0:
                return SandboxViewModel.applyInput(this.viewModel, this.key, this.callback, (String) obj);
            default:
                return SandboxViewModel.commitInput(this.viewModel, this.key, this.callback, (String) obj);
        }
    }
}
