/*
 * Compose color-space transfer function built from TransferParameters, with kind picking the call.
 * Kinds 0 and 1 call rcpResponse, while 2 and any other value call response; kinds 0 and 2 pass a,
 * b, c, d and gamma, and the other two also pass e and f.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.ColorSpaceKt;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class TransferFunction implements DoubleFunction {

    public final int kind;
    public final TransferParameters parameters;

    public TransferFunction(TransferParameters parameters, int kind) {
        this.kind = kind;
        this.parameters = parameters;
    }

    @Override
    public final double invoke(double v) {
        switch (kind) {
            case 0:
                // Kinds 0 and 2 ignore e and f, so parameters whose e or f is nonzero lose those
                // terms here.
                return ColorSpaceKt.rcpResponse(v, parameters.getA(), parameters.getB(), parameters.getC(), parameters.getD(), parameters.getGamma());
            case 1:
                return ColorSpaceKt.rcpResponse(v, parameters.getA(), parameters.getB(), parameters.getC(), parameters.getD(),
                        parameters.getE(), parameters.getF(), parameters.getGamma());
            case 2:
                return ColorSpaceKt.response(v, parameters.getA(), parameters.getB(), parameters.getC(), parameters.getD(), parameters.getGamma());
            // Kind 3 and any other value reach this branch.
            default:
                return ColorSpaceKt.response(v, parameters.getA(), parameters.getB(), parameters.getC(), parameters.getD(),
                        parameters.getE(), parameters.getF(), parameters.getGamma());
        }
    }

}
