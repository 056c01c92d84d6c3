/*
 * Suspension state for AnalyticsTracker2.sendAnalyticsEvent. It keeps context, extras, event and
 * params across a suspension.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.data.model.analytics.base.AnalyticsEvent;

import java.util.Map;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TrackEventContinuation extends InterceptedContinuationBase {
	public Object        result;
	public int           resumeState;
	public Map           context;
	public Map           extras;
	public AnalyticsEvent event;
	public Map           params;
	public final AnalyticsTracker2 owner;

	public TrackEventContinuation(AnalyticsTracker2 owner, InterceptedContinuationBase continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.resumeState |= Integer.MIN_VALUE;
		// The event argument is null, so sendAnalyticsEvent can rely only on the fields saved in
		// this object.
		result = this.owner.sendAnalyticsEvent(null, this);
		// A suspension marker is passed on unchanged. Any other value is boxed by ResultBoxes.box
		// before being returned.
		return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : ResultBoxes.box(result);
	}
}
