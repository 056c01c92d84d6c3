package com.free.vpn.proxy.hotspot;

import com.google.zxing.ResultPoint;

public final class ScalePoint extends ResultPoint {

	/**
	 * Stored next to the inherited x and y without checks, so zero or negative values pass.
	 */
	public final float scale;

	public ScalePoint(float x, float y, float scale) {
		super(x, y);
		this.scale = scale;
	}
}
