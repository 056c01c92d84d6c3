package com.free.vpn.proxy.hotspot;

/** Base of the image loaders (AbstractBaseLoader), with the rounding the decoders use for target sizes and densities. */
public class BaseLoader {

    public static int roundToInt(float value) {
        return Math.round(value);
    }

    public static int densityFor(double value) {
        return (int) Math.round(value);
    }
}
