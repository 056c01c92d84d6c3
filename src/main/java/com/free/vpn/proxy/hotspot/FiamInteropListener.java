package com.free.vpn.proxy.hotspot;

/** The listener type of PermissionUtils.handler; no file reads a member of it. */
public class FiamInteropListener {
}
