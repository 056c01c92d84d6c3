package com.free.vpn.proxy.hotspot;

import java.util.List;

/** A configuration that hands on the list of configurations it belongs to (ConfigurationCollector). */
public interface ConfigurationSource {
    List getConfigurations();
}
