package com.free.vpn.proxy.hotspot;

import android.graphics.Matrix;

/**
 * Text element that carries a transform matrix; its type name is fixed.
 */
public final class TextTransformLayer extends TextContainerElement implements Transformable {
    public Matrix matrix;

    @Override
    public final void setMatrix(Matrix matrix) {
        // The caller's Matrix is kept by reference, so later changes to it show here.
        this.matrix = matrix;
    }

    @Override
    public final String typeName() {
        return "text";
    }
}
