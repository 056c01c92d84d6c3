package com.free.vpn.proxy.hotspot;

/** Base of the image loaders (AbstractBaseLoader). */
public class BaseLoader {
}
