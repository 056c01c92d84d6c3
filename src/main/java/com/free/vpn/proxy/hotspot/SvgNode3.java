/*
 * Base for SVG tree nodes, holding a parent link and a style. Each concrete node names its own
 * type.
 */
package com.free.vpn.proxy.hotspot;

public abstract class SvgNode3 {
  public SvgNode parent;
  public Style style;

  public SvgNode3() {
  }

  public abstract String getTypeName();

}
