/*
 * Holds matching arrays of stop positions and ARGB colors and resamples them at new positions by
 * linear color interpolation. Equality and hashing compare the array contents.
 */
package com.free.vpn.proxy.hotspot;

import android.animation.ArgbEvaluator;

import java.util.Arrays;

public final class GradientStops {

    public final float[] positions;
    public final int[] colors;

    public GradientStops(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }

    /**
     * Copies into this object's existing arrays, which must be at least as long as src's colors
     * array.
     */
    public final void copyFrom(GradientStops src) {
        float[] srcPositions = src.positions;
        int[] srcColors = src.colors;

        for (int i = 0; i < srcColors.length; ++i) {
            float position = srcPositions[i];
            this.positions[i] = position;
            this.colors[i] = srcColors[i];
        }
    }

    public final GradientStops sampleColors(float[] positions) {
        int[] colors = new int[positions.length];

        for (int i = 0; i < positions.length; ++i) {
            float position = positions[i];
            // The search needs this.positions sorted ascending. An exact hit takes that stop's
            // color directly.
            int index = Arrays.binarySearch(this.positions, position);
            if (index >= 0) {
                colors[i] = this.colors[index];
            } else {
                // A miss returns -(insertionPoint) - 1, so these two steps recover the insertion
                // point; for example, -3 gives 2.
                int insertionPoint = index + 1;
                index = -insertionPoint;
                // Positions before the first stop or after the last take the color at that end.
                if (index == 0) {
                    colors[i] = this.colors[0];
                } else if (index == this.colors.length) {
                    colors[i] = this.colors[this.colors.length - 1];
                } else {
                    // Gives the fraction of the way between the two neighbouring stops; for
                    // example, stops 0.2 and 0.6 with position 0.5 give 0.75.
                    float fraction = (position - this.positions[index - 1]) / (this.positions[index] - this.positions[index - 1]);
                    colors[i] = (Integer) ArgbEvaluator.getInstance().evaluate(fraction, this.colors[index - 1], this.colors[index]);
                }
            }
        }

        return new GradientStops(positions, colors);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && GradientStops.class == other.getClass()) {
            GradientStops that = (GradientStops)other;
            return Arrays.equals(this.positions, that.positions) && Arrays.equals(this.colors, that.colors);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return 31 * Arrays.hashCode(this.positions) + Arrays.hashCode(this.colors);
    }
}
