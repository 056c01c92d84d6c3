/*
 * Suspension state for StorageGateway.readEntry, keeping key across a suspension. invokeSuspend
 * saves the resumed result, sets resumeState's sign bit, and calls readEntry again with this same
 * object.
 */
package com.free.vpn.proxy.hotspot;

public final class StepContinuation extends InterceptedContinuationBase {
	public Object result;
	public int resumeState;
	public String key;
	public final StorageGateway owner;

	public StepContinuation(StorageGateway owner, InterceptedContinuationBase continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.resumeState |= Integer.MIN_VALUE;
		return this.owner.readEntry(this);
	}
}
