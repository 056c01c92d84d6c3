package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;
import java.util.List;

/** The configurations and version numbers that a ConfigurationCollector copies when it is built. */
public class ConfigurationBuilder {
    public List configurations = new ArrayList();
    public int major;
    public int minor;
    public int patch;
}
