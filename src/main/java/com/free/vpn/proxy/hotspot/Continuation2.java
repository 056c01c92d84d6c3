package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Base of the hand-written suspend-function state machines: the standard library's continuation,
 * so that kotlinx.coroutines intercepts and dispatches them like compiled suspend functions.
 */
public abstract class Continuation2 extends ContinuationImpl {
    public Continuation2(Continuation<Object> completion) {
        super(completion);
    }
}
