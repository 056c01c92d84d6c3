/*
 * SVG group node that keeps the transform matrix given through Transformable and reports its type
 * as "group".
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.Matrix;

public class GroupNode extends SvgNode3 implements Transformable {
  public Matrix matrix;

  public GroupNode() {
  }

  @Override
  public final void setMatrix(Matrix value) {
    matrix = value;
  }

  @Override
  public String getTypeName() {
    return "group";
  }

}
