/*
 * Runs one of three VpnVM actions as a coroutine body, chosen by mode and driven by a boolean
 * flag. invoke builds a fresh instance through create, carrying the passed flag for modes 0 and 1
 * or this instance's flag for mode 2, then runs invokeSuspend on it at once. Modes 0 and 1 push a
 * state update to the view model, while mode 2 hands the flag to executeIfCanConnect. No branch
 * suspends, so each call returns Unit.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnVM;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class VpnToggleLambda extends SuspendLambdaBase implements Function2 {
    public final int mode;
    /**
     * Not final, because create sets it after construction for modes 0 and 1, while the mode-2
     * constructor takes it as an argument.
     */
    public boolean enabled;
    public final VpnVM viewModel;

    public VpnToggleLambda(VpnVM viewModel, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (mode) {
            case 0: {
                VpnToggleLambda switchFunction = new VpnToggleLambda(viewModel, continuation, 0);
                switchFunction.enabled = (Boolean) value;
                return switchFunction;
            }
            case 1: {
                VpnToggleLambda switchFunction = new VpnToggleLambda(viewModel, continuation, 1);
                switchFunction.enabled = (Boolean) value;
                return switchFunction;
            }
        }
        // The mode-2 path ignores value and copies this instance's flag, so the flag is fixed when
        // the first mode-2 instance is built.
        return new VpnToggleLambda(viewModel, enabled, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (mode) {
            case 0: {
                boolean b = ((Boolean) value).booleanValue();
                return ((VpnToggleLambda) create(Boolean.valueOf(b), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                boolean b = ((Boolean) value).booleanValue();
                return ((VpnToggleLambda) create(Boolean.valueOf(b), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        return ((VpnToggleLambda) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int mode = this.mode;
        final VpnVM viewModel = this.viewModel;
        switch (mode) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if obj is a failed Result; invoke passes Unit in every branch, so this
                // matters only on other resume paths.
                ResultKt.throwOnFailure(obj);
                boolean enabled = this.enabled;
                // Mode 0 wraps the flag together with 2 in a VpnStateUpdate, while mode 1 below
                // passes 3, the flag and the view model to ModeFunction.
                viewModel.updateState(new VpnStateUpdate(enabled, 2));
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                boolean enabled = this.enabled;
                viewModel.updateState(new ModeFunction(3, enabled, viewModel));
                return Unit.INSTANCE;
            }
        }
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The second argument is a reference to onVpnButtonClicked on the view model's provider,
        // typed as ConnectionManager.
        viewModel.executeIfCanConnect(this.enabled, new ReceiverFunction(0, viewModel.provider, ConnectionManager.class, "onVpnButtonClicked", "onVpnButtonClicked()V", 0, 16));
        return Unit.INSTANCE;
    }

    /**
     * Mode-2 constructor, used by create for mode 2: it sets the mode itself and takes the flag
     * directly.
     */
    public VpnToggleLambda(VpnVM viewModel, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.mode = 2;
        this.viewModel = viewModel;
        this.enabled = enabled;
    }
}
