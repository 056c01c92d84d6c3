package com.free.vpn.proxy.hotspot;

public final class PlaceholderMarker2 {
}
