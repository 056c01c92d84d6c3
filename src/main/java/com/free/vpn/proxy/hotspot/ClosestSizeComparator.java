/*
 * Orders Dimension candidates by the score PreviewScaling.getScore gives each against one fixed
 * reference size, highest score first.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Comparator;

public final class ClosestSizeComparator implements Comparator {
    public final PreviewScaling calculator;
    public final Dimension referenceSize;

    public ClosestSizeComparator(PreviewScaling calculator, Dimension size) {
        this.calculator = calculator;
        referenceSize = size;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // The arguments are read in swapped order, so the second argument's score is compared
        // against the first's. For example, scores of 0.2 for obj and 0.8 for obj2 give a positive
        // result, which puts obj2 ahead.
        Dimension size1 = (Dimension) obj2;
        Dimension size2 = (Dimension) obj;
        PreviewScaling calculator = this.calculator;
        Dimension referenceSize = this.referenceSize;
        float diff1 = calculator.getScore(size2, referenceSize);
        float diff2 = calculator.getScore(size1, referenceSize);
        // Higher scores sort first
        return Float.compare(diff2, diff1);
    }
}
