/*
 * Suspension state for ContentHolder.loadNames, holding session and names across a suspension.
 * invokeSuspend saves the resumed result, sets resumeState's sign bit, and calls loadNames again
 * with this same object.
 */
package com.free.vpn.proxy.hotspot;

public final class LoadNamesContinuation extends InterceptedContinuationBase {
	public AppSettings                  session;
	public String[]               names;
	public Object                 result;
	public int                    resumeState;
	public final ContentHolder owner;

	public LoadNamesContinuation(ContentHolder owner, InterceptedContinuationBase continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The sign bit is a flag added on top of the step number that loadNames can test. It
		// leaves the lower bits untouched.
		this.resumeState |= Integer.MIN_VALUE;
		return this.owner.loadNames(this);
	}
}
