package com.free.vpn.proxy.hotspot;

import android.graphics.Matrix;

/**
 * An SVG element that carries a transform matrix.
 */
public interface Transformable {
    void setMatrix(Matrix matrix);
}
