/*
 * A node that accepts child elements and returns its list of children.
 */
package com.free.vpn.proxy.hotspot;

import com.caverock.androidsvg.SVGParseException;

import java.util.List;

public interface SvgNode {

	void addChild(SvgNode3 ele) throws SVGParseException;

	List getChildren();
}
