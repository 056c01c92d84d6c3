/*
 * Resume point for AccountStateCollector.emit. Each resumption stores the delivered result and
 * calls emit again, passing this continuation so emit can continue from the saved label.
 */
package com.free.vpn.proxy.hotspot;

import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation extends InterceptedContinuationBase {
	public final AccountStateCollector collector;

	public Object result;

	public int label;

	public FlowEmitContinuation(AccountStateCollector flowCoroutine, Continuation continuation) {
		super(continuation);
		collector = flowCoroutine;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		label |= Integer.MIN_VALUE;
		return collector.emit(null, this);
	}
}
