/*
 * Wraps one OnboardingViewModel so that holders compare and hash by that value. clone makes a
 * shallow copy that shares the same value.
 */
package com.free.vpn.proxy.hotspot;

import com.bumptech.glide.util.Util;

public final class EqualityHolder implements Cloneable {

	public OnboardingViewModel value;

	@Override
	public final EqualityHolder clone() {
		try {
			return (EqualityHolder) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
	}

	public final boolean equalsValue(Object other) {
		if (other instanceof EqualityHolder) {
			EqualityHolder otherHolder = (EqualityHolder) other;
			// Two holders with null values count as equal, while a null value and a non-null value
			// do not.
			return Util.bothNullOrEqual(value, otherHolder.value);
		}
		return false;
	}

	public final int computeHashCode() {
		// A null value hashes to 0, which matches the null handling in equalsValue.
		return value != null ? value.hashCode() : 0;
	}

	@Override
	public final boolean equals(Object o) {
		return o instanceof EqualityHolder && equalsValue(o);
	}

	@Override
	public final int hashCode() {
		return computeHashCode();
	}
}
