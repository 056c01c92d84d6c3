/*
 * An SVG group node whose reported type name is the defs element.
 */
package com.free.vpn.proxy.hotspot;

public final class DefsElement extends GroupNode implements SvgStylable {
	@Override
	public final String getTypeName() {
		return "defs";
	}
}
