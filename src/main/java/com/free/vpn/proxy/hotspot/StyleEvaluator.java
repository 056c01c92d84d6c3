package com.free.vpn.proxy.hotspot;

/**
 * Gives an animated value for a StyleSnapshot in place of the keyframes' own (StyleBlender,
 * KeyframeAnimation's value callback).
 */
public abstract class StyleEvaluator {
    public abstract Object evaluate(StyleSnapshot snapshot);
}
