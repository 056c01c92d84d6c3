package com.free.vpn.proxy.hotspot;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

public final class TransferFunction2 implements DoubleFunction {
    public final int kind;
    public final double gamma;

    public TransferFunction2(double gamma, int kind) {
        this.kind = kind;
        this.gamma = gamma;
    }

    @Override
    public final double invoke(double value) {
        // kind 0 applies Rgb.l with the stored gamma; any other kind applies Rgb.j.
        switch( kind ) {
            case 0:
            return  Rgb.l(gamma, value);
            default:
            return  Rgb.j(gamma, value);
        }
    }

}
