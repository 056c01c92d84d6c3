package com.free.vpn.proxy.hotspot;

/**
 * Builds a ResourceDecoder from the given PreferenceProperty.
 */
public interface ProcessorFactory {
  ResourceDecoder createProcessor(PreferenceProperty baseRequestBuilder);
}
