/*
 * Suspension state for SuspendHelper.process. The fields keep the values that must outlive a
 * suspension: the owner, the collector, the items and the iterator over them, the state and a
 * value. invokeSuspend saves the resumed result, sets resumeState's sign bit, and calls process
 * again with this same object.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class ProcessStepContinuation extends InterceptedContinuationBase {
	public Object                          value;
	public RequestBuilder                          owner;
	public ProcessCollector                   collector;
	public Iterator                        iterator;
	public List                            items;
	public ProcessState          state;
	public Object                          result;
	public int                             resumeState;


	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.resumeState |= Integer.MIN_VALUE;
		// Every argument except the continuation is null here, so process can get its inputs only
		// from this object's saved fields.
		return SuspendHelper.process(null, null, null, null, null, this);
	}

	public ProcessStepContinuation(Continuation continuation) {
		super(continuation);
	}
}
