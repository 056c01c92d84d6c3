/*
 * Immutable point with float coordinates. It has value equality, a hash that matches how it is
 * built, and a distance helper that forwards to ZXing's MathUtils.
 */
package com.free.vpn.proxy.hotspot;

public class FloatPoint {
	public final float x;
	public final float y;

	public FloatPoint(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public static float distance(FloatPoint a, FloatPoint b) {
		return com.google.zxing.common.detector.MathUtils.distance(a.x, a.y, b.x, b.y);
	}

	@Override
	public final boolean equals(Object o) {
		if (o instanceof FloatPoint) {
			final FloatPoint point = (FloatPoint) o;
			// The coordinates are compared with plain float ==. For example, (1.5, 2) equals
			// another (1.5, 2).
			return this.x == point.x && this.y == point.y;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Combines the raw bit patterns, so (1, 2) gives floatToIntBits(1f)*31 +
		// floatToIntBits(2f). Any overflow wraps around in int arithmetic.
		return Float.floatToIntBits(x)*31 + Float.floatToIntBits(y);
	}

	@Override
	public final String toString() {
		final StringBuilder sb = new StringBuilder()
				.append('(').append(this.x)
				.append(',');
		// The builder already holds "(x,". StringFormat.finish adds y and the closing ")".
		return StringFormat.finish(sb, this.y, ")");
	}
}
