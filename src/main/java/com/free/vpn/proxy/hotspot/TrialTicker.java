/*
 * Suspend lambda that takes a seconds count and publishes it as the remaining time. Kind 0 works
 * on an OfferController and kind 1 on a TrialController. invoke builds a fresh instance through
 * create, copying the kind, the target and the argument, and runs invokeSuspend on it at once.
 * That run writes the count into the controller's remainingFlow and, for a trial, also updates the
 * controller's state.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.data.model.config.TrialType;
import com.free.vpn.proxy.hotspot.data.model.config.TrialVariant;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class TrialTicker extends SuspendLambdaBase implements Function2 {
    final public int kind;
    public long seconds;
    final public Object target;

    public TrialTicker(int kind, Object target, Continuation continuation) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
    }

    @Override
    final public Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                TrialTicker trialTicker = new TrialTicker(0, (OfferController) this.target, continuation);
                // Any Number is accepted and narrowed to a long.
                trialTicker.seconds = ((Number) obj).longValue();
                return trialTicker;
            default:
                TrialTicker trialTicker2 = new TrialTicker(1, (TrialController) this.target, continuation);
                trialTicker2.seconds = ((Number) obj).longValue();
                return trialTicker2;
        }
    }

    @Override
    final public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Both branches are the same; the new instance takes its kind from this one inside
                // create.
                return ((TrialTicker) create(Long.valueOf(((Number) obj).longValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((TrialTicker) create(Long.valueOf(((Number) obj).longValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    final public Object invokeSuspend(Object obj) {
        Object value2;
        long j;
        switch (this.kind) {
            case 0:
                // throwOnFailure rethrows if the resumed value is a failed Result, before any flow
                // is touched.
                ResultKt.throwOnFailure(obj);
                long j2 = this.seconds;
                MutableStateFlow mutableStateFlow = ((OfferController) this.target).remainingFlow;
                // The compareAndSet loop installs the new count and retries if another writer
                // changed the flow between getValue and the swap.
                do {
                    value2 = mutableStateFlow.getValue();
                    j = ((Number) value2).longValue();
                } while (!mutableStateFlow.compareAndSet(value2, new Long(j2)));
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                long j3 = this.seconds;
                TrialController controller = (TrialController) this.target;
                MutableStateFlow mutableStateFlow2 = controller.remainingFlow;
                do {
                    value2 = mutableStateFlow2.getValue();
                    j = ((Number) value2).longValue();
                } while (!mutableStateFlow2.compareAndSet(value2, new Long(j3)));
                // A positive count, for example 90, pushes an UnpaidOrdersQuery built from 90 and
                // 2. Zero or a negative count marks the trial expired.
                if (j3 > 0) {
                    controller.update(new UnpaidOrdersQuery(j3, 2));
                }
                else {
                    DailyTrialState state;
                    TrialVariant variant = controller.currentVariant();
                    // A recurrent variant expires as DailyExpired. A null variant or any other
                    // type gives Expired.
                    if ((variant != null ? variant.getType() : null) == TrialType.Recurrent) {
                        state = DailyTrialState.DailyExpired;
                    }
                    else {
                        state = DailyTrialState.Expired;
                    }
                    controller.update(new ExpiredTrialState(j3, state));
                }
                return Unit.INSTANCE;
        }
    }
}
