/*
 * The SVG linearGradient element. Its x1, y1, x2 and y2 lengths define the gradient vector.
 */
package com.free.vpn.proxy.hotspot;

public final class LinearGradientElement extends SvgGradientBase {
	public SvgLength x1;
	public SvgLength y1;
	public SvgLength x2;
	public SvgLength y2;

	@Override
	public final String getElementName() {
		return "linearGradient";
	}
}
