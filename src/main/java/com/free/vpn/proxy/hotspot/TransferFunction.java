package com.free.vpn.proxy.hotspot;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

/**
 * One DoubleFunction class covers several transfer curves over the same parameters, chosen by
 * kind.
 */
public final class TransferFunction implements DoubleFunction {

    public final int kind;
    public final TransferParameters parameters;

    public TransferFunction(TransferParameters parameters, int kind) {
        this.kind = kind;
        this.parameters = parameters;
    }

    @Override
    public final double invoke(double v) {
        // Kinds 0, 1 and 2 select distinct curves; any other value falls to the default curve
        // rather than throwing.
        switch (kind) {
            case 0:
                return Rgb.g(parameters, v);
            case 1:
                return Rgb.e(parameters, v);
            case 2:
                return Rgb.d(parameters, v);
            default:
                return Rgb.i(parameters, v);
        }
    }

}
