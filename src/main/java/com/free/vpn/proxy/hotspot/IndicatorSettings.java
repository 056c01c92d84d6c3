package com.free.vpn.proxy.hotspot;

/** The page indicator's settings that a drawer draws by (RectPaintable). */
public interface IndicatorSettings {
}
