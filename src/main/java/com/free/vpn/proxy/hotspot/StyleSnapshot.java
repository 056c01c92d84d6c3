package com.free.vpn.proxy.hotspot;

/**
 * Where an animated value stands: its keyframes' frames and values and the progress between them,
 * as a StyleEvaluator (StyleBlender) is handed it.
 */
public final class StyleSnapshot {
    public float startFrame;
    public float endFrame;
    public Object startValue;
    public Object endValue;
    public float linearProgress;
    public float interpolatedProgress;
    public float overallProgress;
}
