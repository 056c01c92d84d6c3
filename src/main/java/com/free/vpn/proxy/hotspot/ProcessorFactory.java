package com.free.vpn.proxy.hotspot;

/**
 * Builds a ResourceDecoder from the given LoaderRegistry.
 */
public interface ProcessorFactory {
  ResourceDecoder createProcessor(LoaderRegistry baseRequestBuilder);
}
