package com.free.vpn.proxy.hotspot;

import android.graphics.PointF;

/**
 * One text keyframe's value: the text with its font, layout and colors (StyleBlender).
 */
public final class TextStyle2 {
    public String text;
    public String fontName;
    public float size;
    public int justification;
    public int tracking;
    public float lineHeight;
    public float baselineShift;
    public int fillColor;
    public int strokeColor;
    public float strokeWidth;
    public boolean strokeOverFill;
    public PointF boxPosition;
    public PointF boxSize;
}
