/*
 * Function1 adapter that routes its argument to a static RestorePasswordVM handler picked by kind:
 * kind 0 passes a confirmation response, kind 1 passes a Throwable to handleError, and any other
 * kind passes a Throwable to handleFailure.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.data.model.auth.PhoneNumberConfirmationResponse;
import com.free.vpn.proxy.hotspot.ui.signup.fragments.restore_password.RestorePasswordVM;

import kotlin.jvm.functions.Function1;

public final class RestorePasswordCallback implements Function1 {
    public final int kind;
    public final RestorePasswordVM viewModel;

    public RestorePasswordCallback(RestorePasswordVM restorePasswordVM, int i) {
        this.kind = i;
        this.viewModel = restorePasswordVM;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return RestorePasswordVM.handleConfirmationResponse(this.viewModel, (PhoneNumberConfirmationResponse) obj);
            case 1:
                // Kind 1 and the default both take a Throwable, and only the handler differs, so
                // one error type can be sent down either path.
                return RestorePasswordVM.handleError(this.viewModel, (Throwable) obj);
            default:
                return RestorePasswordVM.handleFailure(this.viewModel, (Throwable) obj);
        }
    }
}
