package com.free.vpn.proxy.hotspot;

import com.bumptech.glide.util.Util;

import java.util.ArrayDeque;

/** A key wrapper that is recycled through a shared pool. */
public final class ReusableKey {

	public static final ArrayDeque POOL;

	static {
		// glide's Util.createQueue, which the copy had inlined after touching Util
		POOL = (ArrayDeque) Util.createQueue(0);
	}

	public Object key;

	public static ReusableKey obtain(Object key) {
		ArrayDeque pool = POOL;
		ReusableKey result;

		// The pool is shared across threads, so only the poll holds its lock.
		synchronized (pool) {
			result = (ReusableKey) pool.poll();
		}

		if (result == null) {
			result = new ReusableKey();
		}

		result.key = key;

		return result;
	}

	@Override
	public final boolean equals(Object that) {
		if (that instanceof ReusableKey) {
			ReusableKey otherKey = (ReusableKey) that;
			// key must be non-null, or equals and hashCode throw NullPointerException.
			return key.equals(otherKey.key);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return key.hashCode();
	}
}
