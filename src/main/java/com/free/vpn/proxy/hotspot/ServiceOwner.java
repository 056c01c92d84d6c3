package com.free.vpn.proxy.hotspot;

/** What a bound service's tasks act through: its connection holder (a ServiceConnectionHolder). */
public final class ServiceOwner {
    public Object holder;
}
