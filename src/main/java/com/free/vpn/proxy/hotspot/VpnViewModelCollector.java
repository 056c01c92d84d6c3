/*
 * Coroutine lambda that reacts to seven kinds of values reaching the VPN view model, chosen by the
 * variant fixed at construction. Variants 0, 5 and 6 (VIP status, tutorial step and subscription
 * status) wrap the value in a state update with their own code. Variant 1 does the same for the
 * connection state and also emits an event on Connected. Variant 2 turns an error type into an
 * event, variant 3 updates state with the selected server, and variant 4 emits an event only for
 * an available update file.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.data.model.auth.SubscriptionStatus;
import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus;
import com.free.vpn.proxy.hotspot.data.model.ui.UpdateUiEvent;
import com.free.vpn.proxy.hotspot.data.model.vpn.Server;
import com.free.vpn.proxy.hotspot.data.model.vpn.VpnErrorType;
import com.free.vpn.proxy.hotspot.ui.base.StateAndEventsViewModel;
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnVM;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class VpnViewModelCollector extends SuspendLambdaBase implements Function2 {

    /**
     * The argument for this run, stored by create and read by invokeSuspend.
     */
    public Object value;
    public final VpnVM viewModel;
    public final int variant;

    public VpnViewModelCollector(VpnVM viewModel, Continuation continuation, int variant) {
        // Arity 2: the emitted value and the continuation.
        super(2, continuation);
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (variant) {
            case 0: {
                VpnViewModelCollector inst = new VpnViewModelCollector(viewModel, continuation, 0);
                inst.value = value;
                return inst;
            }
            case 1: {
                VpnViewModelCollector inst = new VpnViewModelCollector(viewModel, continuation, 1);
                inst.value = value;
                return inst;
            }
            case 2: {
                VpnViewModelCollector inst = new VpnViewModelCollector(viewModel, continuation, 2);
                inst.value = value;
                return inst;
            }
            case 3: {
                VpnViewModelCollector inst = new VpnViewModelCollector(viewModel, continuation, 3);
                inst.value = value;
                return inst;
            }
            case 4: {
                VpnViewModelCollector inst = new VpnViewModelCollector(viewModel, continuation, 4);
                inst.value = value;
                return inst;
            }
            case 5: {
                VpnViewModelCollector inst = new VpnViewModelCollector(viewModel, continuation, 5);
                inst.value = value;
                return inst;
            }
            // Any variant above 5 becomes 6 here, which matches the SubscriptionStatus branch of
            // invoke.
            default: {
                VpnViewModelCollector inst = new VpnViewModelCollector(viewModel, continuation, 6);
                inst.value = value;
                return inst;
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0:
                // The cast to each variant's expected type throws ClassCastException if a
                // different type is delivered. Otherwise a fresh instance runs at once with Unit
                // as the resume result.
                return ((VpnViewModelCollector) create((VipStatus) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((VpnViewModelCollector) create((ConnectionState) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((VpnViewModelCollector) create((VpnErrorType) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((VpnViewModelCollector) create((Server) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((VpnViewModelCollector) create((UpdateUiEvent) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((VpnViewModelCollector) create((TutorialStep) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((VpnViewModelCollector) create((SubscriptionStatus) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        int variant = this.variant;
        // The view model is used only through its StateAndEventsViewModel base, via updateState
        // and emitEvent.
        VpnVM vm = this.viewModel;
        switch (variant) {
            case 0: {
                Object v = this.value;
                // No branch suspends, so every call completes immediately and returns Unit.
                CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failed resume result before any state is touched.
                ResultKt.throwOnFailure(arg);
                StateAndEventsViewModel nvm = vm;
                // Passes the raw value with code 7 to updateState. Variants 1, 5 and 6 use codes
                // 8, 9 and 10 with the same builder class.
                nvm.updateState(new WakeLockReleaser(v, 7));
                return Unit.INSTANCE;
            }
            case 1: {
                Object v = this.value;
                CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(arg);
                // The value must be a ConnectionState, and it is compared by reference.
                final ConnectionState conn = (ConnectionState) v;
                // The event is emitted before the state update and only for Connected. Every
                // state, including Connected, still goes to updateState.
                if (conn == ConnectionState.Connected) {
                    ((StateAndEventsViewModel) vm).emitEvent(SharedInstances.INSTANCE_B);
                }
                StateAndEventsViewModel nvm = vm;
                nvm.updateState(new WakeLockReleaser(conn, 8));
                return Unit.INSTANCE;
            }
            case 2: {
                Object v = this.value;
                CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(arg);
                final VpnErrorType errType = (VpnErrorType) v;
                StateAndEventsViewModel nvm = vm;
                // Errors change no state. They are sent only as events.
                nvm.emitEvent(new VpnErrorEvent(errType));
                return Unit.INSTANCE;
            }
            case 3: {
                Object v = this.value;
                CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(arg);
                Server srv = (Server) v;
                StateAndEventsViewModel nvm = vm;
                // Uses a different state builder from the other variants, with code 1.
                nvm.updateState(new ServerSelectionMapper(srv, 1));
                return Unit.INSTANCE;
            }
            case 4: {
                Object v = this.value;
                CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(arg);
                UpdateUiEvent evt = (UpdateUiEvent) v;
                // Other UpdateUiEvent kinds are ignored, and neither state nor events change.
                if (evt instanceof UpdateUiEvent.UpdateFileAvailable) {
                    ((StateAndEventsViewModel) vm).emitEvent(new UpdateAvailableEvent(((UpdateUiEvent.UpdateFileAvailable) evt).getConfig()));
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Object v = this.value;
                CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(arg);
                StateAndEventsViewModel nvm = vm;
                nvm.updateState(new WakeLockReleaser(v, 9));
                return Unit.INSTANCE;
            }
            default: {
                Object v = this.value;
                CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(arg);
                StateAndEventsViewModel nvm = vm;
                nvm.updateState(new WakeLockReleaser(v, 10));
                return Unit.INSTANCE;
            }
        }
    }
}
