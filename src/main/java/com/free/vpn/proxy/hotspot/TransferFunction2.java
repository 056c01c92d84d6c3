package com.free.vpn.proxy.hotspot;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public final class TransferFunction2 implements DoubleFunction {
    public final int kind;
    public final double gamma;

    public TransferFunction2(double gamma, int kind) {
        this.kind = kind;
        this.gamma = gamma;
    }

    @Override
    public final double invoke(double value) {
        // kind 0 applies the inverse of the stored gamma (negative values clamp to 0); any other kind
        // applies the gamma itself.
        switch( kind ) {
            case 0:
            return  Math.pow(value < 0.0 ? 0.0 : value, 1.0 / gamma);
            default:
            return  Math.pow(value < 0.0 ? 0.0 : value, gamma);
        }
    }

}
