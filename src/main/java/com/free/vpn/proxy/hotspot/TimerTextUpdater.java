/*
 * Coroutine block that takes timer text such as "04:59" and writes the part before the first colon
 * into the minutes view and the next part into the seconds view of a PreofferTimerCardBinding.
 * invoke makes a fresh instance through create, carrying the text in timerText, and runs its body
 * at once; the body never suspends and returns Unit. Mode 0 and every other mode take identical
 * steps.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.lanvenor.vpn.oxy.dot.hot.databinding.PreofferTimerCardBinding;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class TimerTextUpdater extends SuspendLambdaBase implements Function2 {
    public final int mode;
    public final PreofferTimerCardBinding binding;
    public Object timerText;

    public TimerTextUpdater(PreofferTimerCardBinding preofferTimerCardBinding, Continuation continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.binding = preofferTimerCardBinding;
    }

    /**
     * Each call gives a new instance with the same binding and mode, so an instance already
     * running keeps its own timerText.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0: {
                TimerTextUpdater updater = new TimerTextUpdater(binding, continuation, 0);
                updater.timerText = obj;
                return updater;
            }
            default: {
                TimerTextUpdater updater = new TimerTextUpdater(binding, continuation, 1);
                updater.timerText = obj;
                return updater;
            }
        }
    }

    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        // The first argument must be a String; any other type fails this cast with
        // ClassCastException.
        String str = (String) obj;
        Continuation continuation = (Continuation) obj2;
        switch (mode) {
            case 0:
                return ((TimerTextUpdater) create(str, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((TimerTextUpdater) create(str, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    public final Object invokeSuspend(Object obj) {
        int mode = this.mode;
        PreofferTimerCardBinding binding = this.binding;
        switch (mode) {
            case 0: {
                CoroutineSingletons status = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed result passed in is rethrown before any view changes.
                ResultKt.throwOnFailure(obj);
                // Splitting with limit 0 keeps every piece: "04:59" gives 04 and 59, and "1:02:03"
                // gives minutes 1 and seconds 02 with the rest dropped; text with no colon makes
                // get(1) throw IndexOutOfBoundsException.
                List list = StringsKt.split((CharSequence) timerText, new String[]{":"}, false, 0);
                binding.minutes.setText((CharSequence) list.get(0));
                binding.seconds.setText((CharSequence) list.get(1));
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons status = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                List list = StringsKt.split((CharSequence) timerText, new String[]{":"}, false, 0);
                binding.minutes.setText((CharSequence) list.get(0));
                binding.seconds.setText((CharSequence) list.get(1));
                return Unit.INSTANCE;
            }
        }
    }
}
