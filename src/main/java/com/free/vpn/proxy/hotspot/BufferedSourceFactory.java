/*
 * Builds each source by wrapping the input in InvertedPixels, then PreferenceProperty, then
 * AndroidContextSource with the fixed argument 8.
 */
package com.free.vpn.proxy.hotspot;

public final class BufferedSourceFactory extends SourceFactoryBase {
    @Override
    public final AndroidContextSource createSource(SourceInput input) {
        return new AndroidContextSource(new PreferenceProperty(new InvertedPixels(input)), 8);
    }

    public BufferedSourceFactory(FactoryConfig config) {
        super(config);
    }
}
